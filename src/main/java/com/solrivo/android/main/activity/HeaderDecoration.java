package com.solrivo.android.main.activity;

import android.view.View;

import com.bddroid.android.myanmar.R;

import app.effects.HeaderEffects;
import app.scroll.ScrollingHeader;

public final class HeaderDecoration extends ScrollingHeader {

    public HeaderDecoration(int paramInt) {
        super(paramInt);
    }

    @Override
    public final HeaderEffects createEffects() {
        // The target must be a View. If the layout has no header_image, a null is attached as-is.
        View localView = ((View) this.target).findViewById(R.id.header_image);
        HeaderEffects localViewHolderBuilder = new HeaderEffects();
        localViewHolderBuilder.attach(localView);
        return localViewHolderBuilder;
    }
}
