package com.taldarel.ejuicemasterdiy;

import app.core.BaseApplication;

import k.c0.b;

import m.a.n.c;

/**
 * The configuration comes from the hook a() below, which is declared by b.b_2.
 */
public final class EJuiceApplication extends BaseApplication implements b.b_2 {
    @Override
    public b a() {
        // A fresh builder is made on each call, so every caller gets its own configuration object.
        b.a builder = new b.a();
        builder.a = 6;
        b configuration = new b(builder);
        return configuration;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This replaces the handler stored in the static field m.a.r.a.a_4 with one that does
        // nothing with the value it receives. Anything routed there is dropped, not rethrown.
        m.a.r.a.a_4 = new c() {
            @Override
            public void b(Object value) {
                // Errors that reach the global handler are ignored
            }
        };
    }
}
