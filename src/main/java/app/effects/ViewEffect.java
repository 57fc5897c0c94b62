package app.effects;

import android.view.View;

/** One header effect: view's property is set to factor times the scroll progress. */
public class ViewEffect {
    public View view;
    public float factor;
}
