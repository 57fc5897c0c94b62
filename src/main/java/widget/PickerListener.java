package widget;

/**
 * Answer of the colour picker (ColorPickerView.showDialog): the chosen colour.
 */
public interface PickerListener {
    void onValueSelected(int color);
}
