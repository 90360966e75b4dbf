package app.picker.coroutines;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.picker.NewFlavorFragment$AddButtonSetup;
import com.google.android.material.button.MaterialButton;

/**
 * Callback that mirrors a boolean onto the enabled state of the dialog's add button.
 */
public final class AddButtonEnabler extends o.p.b.k_2 implements o.p.a.l_2<Boolean, o.l_2> {
    public final NewFlavorFragment$AddButtonSetup host;

    public AddButtonEnabler(NewFlavorFragment$AddButtonSetup host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object e(Object arg) {
        // Unboxing here throws if the callback is handed a null.
        boolean enabled = (Boolean) arg;
        MaterialButton addButton = this.host.fragment.getDialogView().findViewById(R.id.btAdd);
        addButton.setEnabled(enabled);
        return o.l_2.a;
    }
}
