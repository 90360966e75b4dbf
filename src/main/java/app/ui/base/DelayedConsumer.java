package app.ui.base;

import o.p.a.l_2;

/**
 * Forwards each delayed item to onNext.
 */
public final class DelayedConsumer<T> implements m.a.n.c<T> {
    public final l_2 onNext;

    public DelayedConsumer(l_2 onNext) {
        this.onNext = onNext;
    }

    @Override
    public final void b(T t) {
        this.onNext.e(t);
    }
}
