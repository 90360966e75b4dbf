/*
 * Returns the fragment's arguments Bundle each time it is invoked, as the no-argument function
 * that lazily parsed navigation arguments read from. It throws IllegalStateException when the
 * fragment has no arguments.
 */
package com.taldarel.ejuicemasterdiy.view.recipe;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    @Override public Bundle invoke() {
        Bundle it = fragment.getArguments();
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
