/*
 * RxJava SingleObserver that hands a successful List result to a Kotlin callback. Errors are
 * checked for null and otherwise dropped, so a failed Single never reaches the callback.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListResultObserver implements io.reactivex.SingleObserver {
    public final kotlin.jvm.functions.Function1 callback;

    public ListResultObserver(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.SingleObserver
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }

    @Override // io.reactivex.SingleObserver
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // The Disposable is not kept, so this observer gives no way to cancel its subscription.
        Intrinsics.checkNotNullParameter(disposable, "d");
    }

    @Override // io.reactivex.SingleObserver
    public void onSuccess(Object obj) {
        // A result that is not a List throws ClassCastException, and a null list fails the check
        // before the callback runs.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "list");
        this.callback.invoke(list);
    }
}
