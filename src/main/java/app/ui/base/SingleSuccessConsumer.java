/*
 * Adapts a Kotlin function into the success Consumer of a Single subscription, passing each value
 * on unchanged.
 */
package app.ui.base;

import kotlin.jvm.functions.Function1;

public final class SingleSuccessConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final Function1 onNext;

    public SingleSuccessConsumer(Function1 onNext) {
        this.onNext = onNext;
    }

    @Override
    public final void accept(T t) {
        this.onNext.invoke(t);
    }
}
