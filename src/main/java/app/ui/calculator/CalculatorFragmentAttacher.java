/*
 * Contract for receiving a CalculatorFragment instance through attachFragment.
 */
package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;

public interface CalculatorFragmentAttacher {
    void attachFragment(CalculatorFragment fragment);
}
