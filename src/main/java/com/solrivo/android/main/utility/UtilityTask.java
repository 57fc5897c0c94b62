package com.solrivo.android.main.utility;

import java.util.concurrent.Callable;

/**
 * Callable R8 made of a lambda (kind 12): asked by the local-testing asset-pack service
 * (app.tasks.BackgroundTask 11) whether a pack state from bundle b is to be reported. This app
 * has no asset-pack listener, so the answer is no.
 */
public final class UtilityTask implements Callable<Boolean> {
    public final int kind;
    public final Object a;
    public final Object b;

    public UtilityTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final Boolean call() {
        return Boolean.FALSE;
    }
}
