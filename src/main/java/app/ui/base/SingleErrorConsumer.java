/*
 * Adapts a Kotlin function into the error Consumer of a Single subscription.
 */
package app.ui.base;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final Function1 onError;

    public SingleErrorConsumer(Function1 onError) {
        this.onError = onError;
    }

    @Override
    public void accept(Throwable th) {
        Function1 callback = this.onError;
        // A null Throwable throws here, so onError is never called with null.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        callback.invoke(th);
    }
}
