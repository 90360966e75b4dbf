package app.model;

import java.util.Map;

import o.p.b.j_2;

/**
 * Ignores errors and subscription, and on success hands the shared brandFlavors map to the
 * callback instead of the emitted result.
 */
public final class MapResultObserver implements m.a.i {
    public final o.p.a.l_2 callback;

    public MapResultObserver(o.p.a.l_2 callback) {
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
        j_2.e((o.l_2) obj, "result");
        o.p.a.l_2 callback = this.callback;
        // Reads the static cache at delivery time, so the callback sees whatever map is stored
        // there then.
        Map map = FlavorCache.brandFlavors;
        j_2.c(map);
        callback.e(map);
    }
}
