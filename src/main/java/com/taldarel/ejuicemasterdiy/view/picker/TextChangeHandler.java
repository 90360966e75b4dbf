/*
 * Applies an edit in the new-flavor dialog to NewFlavorViewModel, choosing the field by an index
 * fixed at construction: 0 name, 1 brand, 2 suggested percent, 3 steep time. The fragment's
 * TextChangeWatcher passes in the new text. Cases 0 and 1 use that text directly, while cases 2
 * and 3 re-read their EditText through the fragment's findCachedView.
 */
package com.taldarel.ejuicemasterdiy.view.picker;

import android.widget.EditText;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.NewFlavorViewModel;

import app.development.AppUtilsKt;
import app.icons.SingleEvent;

import java.text.NumberFormat;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class TextChangeHandler extends Lambda implements Function1 {
  public final Object obj;
  public final int index;

  @Override
  public final Object invoke(Object value) {
    // The Function1 entry point casts its argument to String and returns Unit for every case that
    // does not throw.
    this.invoke((String)value);
    return Unit.INSTANCE;
  }

  public final void invoke(String it) {
    NewFlavorViewModel model;

    switch (this.index) {
      case 0: {
        Intrinsics.checkNotNullParameter(it, "it");
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        int defaultIndex = NewFlavorFragment.DEFAULT_INDEX;
        model = fragment.getFlavorViewModel();
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(it, "value");
        model.flavorName = it;
        // Publishes whether the name is non-empty. "" gives false, but a single space gives true,
        // because this checks length rather than blankness.
        model.saveRelay.setValue(new SingleEvent<>(it.length() > 0));
        break;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(it, "it");
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        int defaultIndex = NewFlavorFragment.DEFAULT_INDEX;
        model = fragment.getFlavorViewModel();
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(it, "value");
        model.brandName = it;
        // Whitespace-only input such as "   " is stored as "".
        if (StringsKt.isBlank(it)) {
          model.brandName = "";
        }
        break;
      }
      case 2: {
        Intrinsics.checkNotNullParameter(it, "it");
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        int defaultIndex = NewFlavorFragment.DEFAULT_INDEX;
        model = fragment.getFlavorViewModel();
        // The value is read from the cached view rather than from it. If the view is not found,
        // findCachedView returns null and the check below throws.
        EditText percentText = (EditText)((NewFlavorFragment)this.obj).findCachedView(R.id.etSuggestedPercent);
        Intrinsics.checkNotNullExpressionValue(percentText, "etSuggestedPercent");
        String text = percentText.getText().toString();
        Intrinsics.checkNotNullParameter(text, "text");
        Number number = null;
        try {
          // NumberFormat.getInstance() follows the default locale, so "2,5" parses as 2.5 where
          // the comma is the decimal mark. Parsing stops at the first character it cannot use, so
          // "3abc" gives 3.
          number = NumberFormat.getInstance().parse(text);
        } catch (Exception ignored) {
          // unparsable input is treated as zero
        }
        // Empty or wholly unparsable text throws ParseException and ends as 0.0F. A Long result
        // such as 3 becomes 3.0F.
        model.nicotine = number != null ? number.floatValue() : 0.0F;
        break;
      }
      case 3: {
        Intrinsics.checkNotNullParameter(it, "it");
        NewFlavorFragment fragment = (NewFlavorFragment)this.obj;
        int defaultIndex = NewFlavorFragment.DEFAULT_INDEX;
        model = fragment.getFlavorViewModel();
        EditText steepTimeText = (EditText)((NewFlavorFragment)this.obj).findCachedView(R.id.etSteepTime);
        Intrinsics.checkNotNullExpressionValue(steepTimeText, "etSteepTime");
        // The value comes from the EditText through AppUtilsKt.intOrZero, not from it.
        model.steepTime = AppUtilsKt.intOrZero(steepTimeText);
        break;
      }
      default:
        // Any index other than 0 to 3 raises a NullPointerException.
        throw null;
    }
  }

  public TextChangeHandler(int index, Object obj) {
    super(1);
    this.index = index;
    this.obj = obj;
  }
}
