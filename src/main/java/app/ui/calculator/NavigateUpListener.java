/*
 * Navigates the owner fragment's NavController up one destination each time it is invoked.
 */
package app.ui.calculator;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateUpListener extends Lambda<kotlin.Unit> implements Function1<Bundle, kotlin.Unit> {
    public final CalculatorFragment owner;

    public NavigateUpListener(CalculatorFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(Bundle obj) {
        Bundle bundle = (Bundle) obj;
        // The controller is looked up from the fragment on each call. This throws if the fragment
        // is not inside a navigation host.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.owner).navigateUp();
        return kotlin.Unit.INSTANCE;
    }
}
