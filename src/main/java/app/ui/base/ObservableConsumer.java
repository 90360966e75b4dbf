package app.ui.base;

import o.p.a.l_2;

/**
 * Forwards each item to the onNext callback.
 */
public final class ObservableConsumer<T> implements m.a.n.c<T> {
    public final l_2 onNext;

    public ObservableConsumer(l_2 onNext) {
        this.onNext = onNext;
    }

    @Override
    public final void b(T t) {
        this.onNext.e(t);
    }
}
