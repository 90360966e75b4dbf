package com.taldarel.ejuicemasterdiy.view.picker;

import android.widget.EditText;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.NewFlavorViewModel;

import app.development.AppUtilsKt;
import app.icons.SingleEvent;

import java.text.NumberFormat;
import java.util.Objects;

import o.p.a.l_2;
import o.p.b.j_2;
import o.p.b.k_2;
import o.u.e;

/**
 * One text watcher type for four fields, selected by index: 0 name, 1 brand, 2 suggested percent,
 * 3 steep time. Any other index throws.
 */
public final class TextChangeHandler extends k_2 implements l_2 {
  public final Object obj;
  public final int index;

  @Override
  public final Object e(Object value) {
    this.invoke((String)value);
    return o.l_2.a;
  }

  public final void invoke(String it) {
    NewFlavorViewModel model;

    switch (this.index) {
      case 0: {
        j_2.e(it, "it");
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        int defaultIndex = NewFlavorFragment.DEFAULT_INDEX;
        model = fragment.getFlavorViewModel();
        Objects.requireNonNull(model);
        j_2.e(it, "value");
        model.flavorName = it;
        // The name is valid only when it is non-empty; a single space counts as valid.
        model.nameValid.j(new SingleEvent<>(it.length() > 0));
        break;
      }
      case 1: {
        j_2.e(it, "it");
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        int defaultIndex = NewFlavorFragment.DEFAULT_INDEX;
        model = fragment.getFlavorViewModel();
        Objects.requireNonNull(model);
        j_2.e(it, "value");
        model.brand = it;
        // A blank brand, such as whitespace only, is stored as the empty string.
        if (e.i(it)) {
          model.brand = "";
        }
        break;
      }
      case 2: {
        j_2.e(it, "it");
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        int defaultIndex = NewFlavorFragment.DEFAULT_INDEX;
        model = fragment.getFlavorViewModel();
        EditText percentText = (EditText)((NewFlavorFragment)this.obj).findCachedView(R.id.etSuggestedPercent);
        j_2.d(percentText, "etSuggestedPercent");
        // Reads the field directly rather than the passed text; both hold the same value when the
        // watcher fires.
        String text = percentText.getText().toString();
        j_2.e(text, "text");
        Number number = null;
        try {
          // Parsing uses the default locale, so "2,5" gives 2.5 where the comma is the decimal
          // mark. Text that cannot be parsed leaves 0.
          number = NumberFormat.getInstance().parse(text);
        } catch (Exception ignored) {
          // unparsable input is treated as zero
        }
        model.suggestedPercent = number != null ? number.floatValue() : 0.0F;
        break;
      }
      case 3: {
        j_2.e(it, "it");
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        int defaultIndex = NewFlavorFragment.DEFAULT_INDEX;
        model = fragment.getFlavorViewModel();
        EditText steepTimeText = (EditText)((NewFlavorFragment)this.obj).findCachedView(R.id.etSteepTime);
        j_2.d(steepTimeText, "etSteepTime");
        model.steepTime = AppUtilsKt.parseIntOrZero(steepTimeText);
        break;
      }
      default:
        throw null;
    }
  }

  public TextChangeHandler(int index, Object obj) {
    super(1);
    this.index = index;
    this.obj = obj;
  }
}
