/*
 * Focus listener for a FlavorView's value field that writes zero in 0.00 format into the field
 * once focus leaves it with no usable text.
 */
package app.calculator.view;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.taldarel.ejuicemasterdiy.R;

import java.text.DecimalFormat;

import kotlin.text.StringsKt;

public final class FocusResetListener implements View.OnFocusChangeListener {
    public final FlavorView owner;

    // On losing focus, an empty or blank value is reset to zero.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            EditText valueText = (EditText) owner.findCachedView(R.id.etValue);
            // Any non-blank text, even text that is not a number, is left as typed; only empty or
            // blank text reaches the reset.
            if (valueText.getText().length() != 0) {
                Editable text = ((EditText) owner.findCachedView(R.id.etValue)).getText();
                if (!StringsKt.isBlank(text)) {
                    return;
                }
            }
            EditText resetText = (EditText) owner.findCachedView(R.id.etValue);
            String formatted = new DecimalFormat("0.00").format(0.0F);
            resetText.setText((CharSequence) formatted);
        }
    }

    public FocusResetListener(FlavorView owner) {
        this.owner = owner;
    }
}
