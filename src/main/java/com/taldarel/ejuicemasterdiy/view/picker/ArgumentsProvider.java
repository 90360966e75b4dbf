/*
 * Supplies a fragment's argument bundle on demand as a zero-argument function. If the bundle is
 * null, it throws an IllegalStateException that names the fragment. NewFlavorFragment hands it to
 * NavArgsLazy, so the bundle is only read when the arguments are first used.
 */
package com.taldarel.ejuicemasterdiy.view.picker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    Bundle arguments;
    // getArguments is called twice here, once for the check and once for the value.
    if (this.fragment.getArguments() != null) {
      arguments = this.fragment.getArguments();
    } else {
      StringBuilder message = (new StringBuilder()).append("Fragment ");
      message.append(this.fragment);
      message.append(" has null arguments");
      String text = message.toString();

      throw new IllegalStateException(text);
    }

    return arguments;
  }

  public ArgumentsProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
