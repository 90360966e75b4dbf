package app.ui.base;

import o.p.a.l_2;
import o.p.b.j_2;

/**
 * Passes the error to the onError callback after a null check named "it".
 */
public final class SingleErrorConsumer<T> implements m.a.n.c<Throwable> {
    public final l_2 onError;

    public SingleErrorConsumer(l_2 onError) {
        this.onError = onError;
    }

    @Override
    public void b(Throwable th) {
        l_2 callback = this.onError;
        j_2.d(th, "it");
        callback.e(th);
    }
}
