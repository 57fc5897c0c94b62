package app.tasks;

import androidx.core.util.Consumer;

import com.solrivo.android.main.activity.DbLoadCallback;
import com.solrivo.android.main.utility.AppUtils;

/**
 * Hands a result on. Kind 28: DbLoadCallback's error (result) shown on the UI thread. Kind 1
 * hands a font request's result to its consumer target, as androidx RequestExecutor does; kind
 * 15 (asset-pack state for the local testing service) has no listener in this app.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object result;

    public ResultRunnable(int kind, Object target, Object result) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    public ResultRunnable(int kind, Object target, Object result, boolean unused) {
        this(kind, target, result);
    }

    @Override
    public final void run() {
        if (kind == 28) {
            AppUtils.showToast(((DbLoadCallback) target).activity, ((Exception) result).getMessage(), 1);
        } else if (kind == 1) {
            ((Consumer) target).accept(result);
        }
    }
}
