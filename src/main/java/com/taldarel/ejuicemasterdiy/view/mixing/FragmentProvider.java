/*
 * Wraps one fixed Fragment as a zero-argument Kotlin function, so APIs that expect an owner
 * producer can be handed the fragment itself.
 */
package com.taldarel.ejuicemasterdiy.view.mixing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// It's just a shortcut lambda for the fragment
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
