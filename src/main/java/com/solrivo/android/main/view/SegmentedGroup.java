/*
 * A RadioGroup that gives each button one TransitionDrawable: a transparent segment outlined in
 * the tint colour, with a tint-filled segment as its second layer. CheckedChangeRelay, given this
 * group, is the listener actually installed on RadioGroup, while callers' listeners are only
 * stored. updateBackground needs the children to exist, which onFinishInflate ensures for inflated
 * layouts.
 */
package com.solrivo.android.main.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.Map;

import widget.CheckedChangeRelay;
import widget.CornerRadiusHelper;

/**
 * Segmented control: the RadioButtons of the group are drawn as joined segments; the checked one
 * is filled with the tint colour (faded in by CheckedChangeRelay).
 */
public class SegmentedGroup extends RadioGroup {
    /**
     * Keyed by each child's view id.
     */
    public final Map<Integer, TransitionDrawable> drawableMap = new HashMap<>();
    public int lastCheckedId;
    public RadioGroup.OnCheckedChangeListener checkedChangeListener;
    public int tintColor = 0xFF3F51B5;
    public final CornerRadiusHelper radiusHelper;

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the corner radius is 5 dp converted to px.
        radiusHelper = new CornerRadiusHelper(this, TypedValue.applyDimension(1, 5, getResources().getDisplayMetrics()));
        // super is used because the override below only stores listeners and would never install
        // the relay.
        super.setOnCheckedChangeListener(new CheckedChangeRelay(this));
    }

    @Override
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    public final void updateBackground() {
        int stroke = (int) TypedValue.applyDimension(1, 1, getResources().getDisplayMetrics());
        // Every child is cast to RadioButton, so any other child type throws ClassCastException.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float[] radii = radiusHelper.getRadii(child);
            // Layer 0 is the unchecked look and layer 1 the tinted fill; a new TransitionDrawable
            // shows layer 0.
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{segment(radii, Color.TRANSPARENT, stroke), segment(radii, tintColor, stroke)});
            if (((RadioButton) child).isChecked()) {
                // On a fresh drawable, reverseTransition(0) jumps straight to layer 1, so a button
                // that starts checked shows filled without animating.
                drawable.reverseTransition(0);
                lastCheckedId = child.getId();
            }
            child.setBackground(drawable);
            ((RadioButton) child).setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{Color.WHITE, tintColor}));
            // A repeat call replaces the entries, so calling this again after changing tintColor
            // rebuilds all backgrounds.
            drawableMap.put(child.getId(), drawable);
        }
    }

    private GradientDrawable segment(float[] radii, int color, int stroke) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(radii);
        shape.setColor(color);
        // Both layers carry the same tint outline, so the border stays fixed while only the fill
        // changes.
        shape.setStroke(stroke, tintColor);
        return shape;
    }
}
