/*
 * Wraps a MeasurementManager so that each measurement call runs as a coroutine on the default
 * dispatcher and comes back to the caller as a ListenableFuture. Every public method takes the
 * same path. It checks its non-null arguments, builds a call object that receives this instance
 * plus those arguments, starts it with async in a newly created scope, and converts the resulting
 * Deferred with asListenableFuture. The only state is the manager set in the constructor, so the
 * calls share nothing else and need no particular order.
 */
package ads.measurement;

import android.net.Uri;
import android.view.InputEvent;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresPermission;
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MeasurementFuturesImpl extends MeasurementFutures {
    /**
     * Set once in the constructor; the call objects are given this instance, not the manager
     * itself.
     */
    public final MeasurementManager measurementManager;

    public MeasurementFuturesImpl(MeasurementManager mMeasurementManager) {
        this.measurementManager = mMeasurementManager;
    }

    /**
     * RequiresPermission only tells lint that callers must hold the attribution permission; the
     * method body performs no permission check of its own.
     */
    @Override
    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    @NotNull
    public ListenableFuture<Integer> getMeasurementApiStatus() {
        // Each call builds its own CoroutineScope on Dispatchers.Default and keeps no reference to
        // it, so the returned future is the caller's only handle on the work.
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new ApiStatusCall(this, null)));
    }

    @Override
    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    @NotNull
    public ListenableFuture<Unit> registerSource(
            @NotNull Uri attributionSource, @Nullable InputEvent inputEvent) {
        // A null source is rejected before any coroutine starts, so the failure is thrown to the
        // caller instead of being delivered through the future; inputEvent is nullable and passed
        // on unchecked.
        Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new RegisterSourceCall(
                this, attributionSource, inputEvent, null)));
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    @NotNull
    public ListenableFuture<Unit> deleteRegistrations(@NotNull DeletionRequest deletionRequest) {
        // Same fail-fast check as the other methods: a null request throws synchronously.
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new DeleteRegistrationsCall(
                this, deletionRequest, null)));
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    @NotNull
    public ListenableFuture<Unit> registerTrigger(@NotNull Uri trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new RegisterTriggerCall(
                this, trigger, null)));
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    @NotNull
    public ListenableFuture<Unit> registerWebSource(
            @NotNull WebSourceRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new RegisterWebSourceCall(
                this, request, null)));
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    @NotNull
    public ListenableFuture<Unit> registerWebTrigger(
            @NotNull WebTriggerRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new RegisterWebTriggerCall(
                this, request, null)));
    }
}
