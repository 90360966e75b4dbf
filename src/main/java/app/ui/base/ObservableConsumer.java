/*
 * Adapts a Kotlin function into an RxJava Consumer for Observable items, passing each item
 * directly to onNext.
 */
package app.ui.base;

import kotlin.jvm.functions.Function1;

public final class ObservableConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final Function1 onNext;

    public ObservableConsumer(Function1 onNext) {
        this.onNext = onNext;
    }

    @Override
    public final void accept(T t) {
        this.onNext.invoke(t);
    }
}
