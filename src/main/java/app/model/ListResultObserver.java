package app.model;

import java.util.List;

import o.p.b.j_2;

/**
 * Passes an emitted list straight to the callback; errors and subscriptions are ignored.
 */
public final class ListResultObserver implements m.a.i {
    public final o.p.a.l_2 callback;

    public ListResultObserver(o.p.a.l_2 callback) {
        this.callback = callback;
    }

    @Override // m.a.i
    public void d(Throwable th) {
        j_2.e(th, "e");
    }

    @Override // m.a.i
    public void a(m.a.l.b disposable) {
        j_2.e(disposable, "d");
    }

    @Override // m.a.i
    public void c(Object obj) {
        List list = (List) obj;
        j_2.e(list, "list");
        this.callback.e(list);
    }
}
