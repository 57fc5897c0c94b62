/*
 * Builds and shows the colour dialog: ColorAdapter fills a grid, and a tapped cell's position
 * picks an entry of colors. That entry is parsed to an ARGB int and passed to the listener, then
 * the dialog closes.
 */
package com.solrivo.android.main.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;

import widget.ColorAdapter;
import widget.PickerListener;

/**
 * Colour chooser of the wallpaper settings: a grid of the colours below (ColorAdapter); a tap
 * hands the colour to the listener and closes the dialog.
 */
public final class ColorPickerView {
    /**
     * A tap's grid position indexes this array directly, so the grid's cells must follow this
     * order and count. Each entry must be a #RRGGBB string that Color.parseColor accepts.
     */
    public static final String[] colors = {"#FFFFFF", "#000000", "#9E9E9E", "#607D8B", "#795548", "#F44336", "#E91E63",
            "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
            "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800", "#FF5722"};
    public static final int colorCount = colors.length;

    public static AlertDialog showDialog(ActivitySettings activity, PickerListener listener, int color) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_color_picker, null);
        GridView grid = view.findViewById(R.id.color_layout);
        grid.setAdapter(new ColorAdapter(activity));
        // show() runs before the click listener is attached so that the lambda can capture the
        // built dialog and dismiss it. CANCEL closes the dialog without calling the listener.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setNegativeButton("CANCEL", null).show();
        grid.setOnItemClickListener((parent, item, position, id) -> {
            listener.onValueSelected(Color.parseColor(colors[position]));
            dialog.dismiss();
        });
        return dialog;
    }
}
