package widget;

/**
 * Answer of the colour picker (ColorPickerDialog.showDialog): the chosen colour.
 */
public interface PickerListener {
    void onValueSelected(int color);
}
