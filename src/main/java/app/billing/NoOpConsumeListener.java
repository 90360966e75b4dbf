package app.billing;

/**
 * Ignores the consume result; used where only the token is passed on.
 */
public final class NoOpConsumeListener implements d.b.a.a.o_2 {
    public static final NoOpConsumeListener INSTANCE = new NoOpConsumeListener();

    public NoOpConsumeListener() {
    }

    @Override
    public final void a(d.b.a.a.l_2 billingResult, String purchaseToken) {
    }
}
