/*
 * Turns a Boolean into the enabled state of the add button in the host fragment's dialog view, as
 * a one-argument Kotlin function. The button is looked up again on every call rather than stored.
 */
package app.picker.coroutines;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.picker.NewFlavorFragment;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AddButtonEnabler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final NewFlavorFragment host;

    public AddButtonEnabler(NewFlavorFragment host) {
        // super(1) gives the Kotlin Lambda base an arity of one, matching the single Boolean
        // parameter.
        super(1);
        this.host = host;
    }

    @Override
    public Unit invoke(Boolean arg) {
        // Unboxing a null Boolean here throws NullPointerException.
        boolean enabled = (Boolean) arg;
        // The host's dialogView must already be set when the callback fires, or this lookup fails.
        MaterialButton addButton = this.host.dialogView.findViewById(R.id.btAdd);
        addButton.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
