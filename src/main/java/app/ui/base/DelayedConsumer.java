/*
 * Adapts a Kotlin function into an RxJava Consumer, handing each received item straight to onNext
 * unchanged.
 */
package app.ui.base;

import kotlin.jvm.functions.Function1;

public final class DelayedConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final Function1 onNext;

    public DelayedConsumer(Function1 onNext) {
        this.onNext = onNext;
    }

    @Override
    public final void accept(T t) {
        this.onNext.invoke(t);
    }
}
