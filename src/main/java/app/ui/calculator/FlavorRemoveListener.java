/*
 * Click handler bound to one calculator fragment and one flavor name. Each click asks the fragment
 * to open the flavor picker for that name.
 */
package app.ui.calculator;

import android.view.View;

import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;

public final class FlavorRemoveListener implements View.OnClickListener {
    public final CalculatorFragment fragment;
    public final String flavorName;

    public FlavorRemoveListener(CalculatorFragment calculatorFragment, String str) {
        this.fragment = calculatorFragment;
        this.flavorName = str;
    }

    @Override
    public final void onClick(View view) {
        CalculatorFragment calculatorFragment = this.fragment;
        String str = this.flavorName;
        int defaultIndex = CalculatorFragment.DEFAULT_INDEX;
        // The clicked view is ignored; only the stored name is passed on.
        calculatorFragment.navigateToFlavorPicker(str);
    }
}
