/*
 * A one-argument function object that sets the enabled state of the btDone button in the fragment
 * of its DoneButtonCallback. It finds the button through the fragment's viewCache, keyed by view
 * id, and falls back to searching the fragment's view only on a cache miss.
 */
package app.category.ui;

import android.view.View;
import android.widget.Button;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnableDoneButtonAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final EditCategoryFragment.DoneButtonCallback owner;

    public EnableDoneButtonAction(EditCategoryFragment.DoneButtonCallback doneButtonCallback) {
        super(1);
        owner = doneButtonCallback;
    }

    @Override
    public Unit invoke(Boolean enabled) {
        // Unboxing, so the argument must be non-null.
        boolean booleanValue = enabled.booleanValue();
        EditCategoryFragment fragment = owner.fragment;
        // Cached lookup of the done button in the fragment's view.
        if (fragment.viewCache == null) {
            fragment.viewCache = new HashMap<>();
        }
        View view = (View) fragment.viewCache.get(R.id.btDone);
        // A miss also happens when a null was stored earlier, so a button that was not found gets
        // looked up again on the next call.
        if (view == null) {
            View rootView = fragment.getView();
            // With no root view, nothing is cached, and view stays null when it reaches the cast
            // and setEnabled.
            if (rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(R.id.btDone);
                fragment.viewCache.put(R.id.btDone, view);
            }
        }
        Button button = (Button) view;
        button.setEnabled(booleanValue);
        return Unit.INSTANCE;
    }
}
