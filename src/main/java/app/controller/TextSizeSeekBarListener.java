/*
 * Saves each seek bar position under preference b50, then applies it as the DisplayFragment's text
 * size and redraws the preview. Changes made in code are handled the same as the user's.
 */
package app.controller;

import android.widget.SeekBar;

import com.solrivo.android.main.utility.PrefUtils;

public final class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DisplayFragment owner;
    public TextSizeSeekBarListener(DisplayFragment owner) { this.owner = owner; }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PrefUtils.putInt(owner.getActivity(), "b50", progress);
        owner.applyTextSize(progress);
        owner.refreshPreview();

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
