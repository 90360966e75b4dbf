package app.calculator.view;

import android.text.Editable;
import android.text.TextWatcher;

import o.p.b.j_2;

/**
 * A simple invoker of a function when text in [EditText] is changed
 */
public final class TextChangeWatcher implements TextWatcher {

  public final o.p.a.l_2<String, o.l_2> listener;

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  /**
   * Passes the whole current text on every edit, not just the changed range. A null sequence is
   * skipped.
   */
  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    if (charSequence != null) {
      this.listener.e(charSequence.toString());
    }
  }

  public TextChangeWatcher(o.p.a.l_2<? super String, o.l_2> listener) {
    j_2.e(listener, "listener");
    this.listener = (o.p.a.l_2<String, o.l_2>) listener;
  }
}
