/*
 * Builds effects for a scrolled view. createEffects looks up header_image inside the inherited
 * target, which it casts to View, and returns a new ViewHolderBuilder attached to that header.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.bddroid.android.myanmar.R;

import app.effects.ViewHolderBuilder;
import app.scroll.ViewFactoryBase;

public final class HeaderDecoration extends ViewFactoryBase {

    public HeaderDecoration(int limit) {
        super(limit);
    }

    @Override
    public final ViewHolderBuilder createEffects() {
        View localView = ((View) this.target).findViewById(R.id.header_image);
        ViewHolderBuilder localViewHolderBuilder = new ViewHolderBuilder();
        localViewHolderBuilder.attach(localView);
        return localViewHolderBuilder;
    }
}
