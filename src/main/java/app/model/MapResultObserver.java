/*
 * RxJava SingleObserver for a Single that finishes with Unit. The success value only signals
 * completion; the callback then receives the shared FlavorCache.brandFlavors map. Errors are
 * dropped, so the callback never runs when loading fails.
 */
package app.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapResultObserver implements io.reactivex.SingleObserver {
    public final kotlin.jvm.functions.Function1 callback;

    public MapResultObserver(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.SingleObserver
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }

    @Override // io.reactivex.SingleObserver
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }

    @Override // io.reactivex.SingleObserver
    public void onSuccess(Object obj) {
        // The cast requires the result to be Unit, so any other type throws ClassCastException.
        Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "result");
        kotlin.jvm.functions.Function1 callback = this.callback;
        Map map = FlavorCache.brandFlavors;
        // The map must already be set when success is reported, or this check throws before the
        // callback runs.
        Intrinsics.checkNotNull(map);
        callback.invoke(map);
    }
}
