/*
 * Enables or disables the btSaveRecipe and btJustMixIt buttons together from each Boolean it
 * receives.
 */
package app.ui.calculator;

import android.view.View;
import android.widget.Button;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveButtonsEnabledListener extends Lambda<kotlin.Unit> implements Function1<Boolean, kotlin.Unit> {
    public final CalculatorFragment owner;

    public SaveButtonsEnabledListener(CalculatorFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(Boolean obj) {
        // Because of unboxing, a null value would throw here before either button changes.
        boolean booleanValue = (Boolean) obj;
        View view = this.owner.getView();
        // Each lookup skips a missing view or button. The view is fetched again for the second
        // button.
        Button button = view == null ? null : (MaterialButton) view.findViewById(R.id.btSaveRecipe);
        if (button != null) {
            button.setEnabled(booleanValue);
        }
        View view2 = this.owner.getView();
        Button button2 = view2 == null ? null : (MaterialButton) view2.findViewById(R.id.btJustMixIt);
        if (button2 != null) {
            button2.setEnabled(booleanValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
