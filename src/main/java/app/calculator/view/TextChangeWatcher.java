/*
 * Passes the new text as a String to the listener on each onTextChanged call; the before and after
 * callbacks do nothing, so the listener sees one call per change.
 */
package app.calculator.view;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple invoker of a function when text in [EditText] is changed
 */
public final class TextChangeWatcher implements TextWatcher {

  public final kotlin.jvm.functions.Function1<String, kotlin.Unit> listener;

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // A null sequence is skipped, so the listener is never called with null.
    if (charSequence != null) {
      this.listener.invoke(charSequence.toString());
    }
  }

  public TextChangeWatcher(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    // The cast only narrows the declared type; the watcher only ever passes Strings into it.
    this.listener = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) listener;
  }
}
