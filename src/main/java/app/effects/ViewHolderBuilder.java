package app.effects;

import android.view.View;

import java.util.HashSet;

/** The effects of a scrolling header and the progress (0..1) they were last applied at. */
public class ViewHolderBuilder {
    public float progress;
    public final HashSet<ViewEffect> effects = new HashSet<>();

    /** The view moves with the header at half its pace (parallax). */
    public void attach(View view) {
        ViewEffect effect = new ViewEffect();
        effect.view = view;
        effect.factor = 0.5f;
        effects.add(effect);
    }
}
