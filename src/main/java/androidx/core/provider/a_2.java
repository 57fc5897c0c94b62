package androidx.core.provider;

import androidx.core.util.Consumer;

import com.solrivo.android.main.activity.DbLoadCallback;
import com.solrivo.android.main.utility.AppUtils;

/**
 * Runnable placed here by R8. Kind 28 is the app's: DbLoadCallback's error (r) shown on the UI
 * thread. Kind 1 hands a font request's result r to its consumer q, as androidx RequestExecutor
 * does; kind 15 (asset-pack state for the local testing service) has no listener in this app.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object q;
    public final Object r;

    public a_2(int kind, Object q, Object r) {
        this.kind = kind;
        this.q = q;
        this.r = r;
    }

    public a_2(int kind, Object q, Object r, boolean unused) {
        this(kind, q, r);
    }

    @Override
    public final void run() {
        if (kind == 28) {
            AppUtils.showToast(((DbLoadCallback) q).activity, ((Exception) r).getMessage(), 1);
        } else if (kind == 1) {
            ((Consumer) q).accept(r);
        }
    }
}
