package com.taldarel.ejuicemasterdiy.view.recipe;

import android.os.Bundle;

import k.l.b.Fragment;

import o.p.a.Function0;
import o.p.b.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0<Bundle> {
    @Override public Bundle a() {
        // There is no fallback. Without arguments, the first argsLazy access fails with
        // IllegalStateException naming the fragment.
        Bundle it = fragment.k_3;
        if (it != null) {
            return it;
        }
        throw new IllegalStateException("Fragment "+this.fragment+" has null arguments");
    }
    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final Fragment fragment;
}
