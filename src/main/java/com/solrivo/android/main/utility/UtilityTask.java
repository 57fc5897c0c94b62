package com.solrivo.android.main.utility;

import java.util.concurrent.Callable;

/**
 * Step run under the asset-pack state store's lock (kind 12): asked by the local-testing
 * asset-pack service (app.tasks.BackgroundTask 11) whether a pack state from the bundle is to be
 * reported. This app has no asset-pack listener, so the answer is no.
 */
public final class UtilityTask implements Callable<Boolean> {
    public final int kind;
    public final Object store;
    public final Object bundle;

    public UtilityTask(int kind, Object store, Object bundle) {
        this.kind = kind;
        this.store = store;
        this.bundle = bundle;
    }

    @Override
    public final Boolean call() {
        return Boolean.FALSE;
    }
}
