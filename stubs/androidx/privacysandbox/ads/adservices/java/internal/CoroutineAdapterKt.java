// Stand-in for the ads-adservices CoroutineAdapterKt.asListenableFuture (library internal): a future of the call's result.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Callable;

public final class CoroutineAdapterKt {
    public static <T> ListenableFuture<T> asListenableFuture(Object deferred) {
        ResolvableFuture<T> future = ResolvableFuture.create();
        try {
            future.set(((Callable<T>) deferred).call());
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
