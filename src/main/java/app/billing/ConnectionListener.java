package app.billing;

/**
 * Reports TRUE only for response code 0; any other code or a disconnect is reported as FALSE.
 */
public final class ConnectionListener implements d.b.a.a.j_2 {
    public final m.a.c emitter;

    public ConnectionListener(m.a.c emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(d.b.a.a.l_2 billingResult) {
        o.p.b.j_2.e(billingResult, "billingResult");
        ((m.a.o.e.a.b.a) this.emitter).d(billingResult.a == 0 ? Boolean.TRUE : Boolean.FALSE);
    }

    @Override
    public void b() {
        ((m.a.o.e.a.b.a) this.emitter).d(Boolean.FALSE);
    }
}
