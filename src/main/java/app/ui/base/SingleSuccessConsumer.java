package app.ui.base;

import o.p.a.l_2;

/**
 * Forwards a single success value to onNext.
 */
public final class SingleSuccessConsumer<T> implements m.a.n.c<T> {
    public final l_2 onNext;

    public SingleSuccessConsumer(l_2 onNext) {
        this.onNext = onNext;
    }

    @Override
    public final void b(T t) {
        this.onNext.e(t);
    }
}
