/*
 * Shows the welcome screen, whose next button signals the shared StartViewModel to move on by
 * pushing TRUE into its mix-mode relay. The view model is resolved lazily from the activity's
 * ViewModelStore and default factory through the two provider classes. It is therefore the same
 * instance the other start screens use.
 */
package app.start.coroutines;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartViewModel;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;

public final class WelcomeFragment extends WelcomeBaseFragment {

    /**
     * Viewmodel shared with activity
     */
    public final Lazy viewModel;

    public WelcomeFragment() {
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StartViewModel.class), new WelcomeStoreProvider(this), new WelcomeFactoryProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        ((MaterialButton) view.findViewById(R.id.btNext)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                // The first tap creates the StartViewModel if nothing earlier requested it. The
                // cast assumes the lazy was built for StartViewModel, as the constructor does.
                StartViewModel viewModel = (StartViewModel) WelcomeFragment.this.viewModel.getValue();
                // Each tap pushes TRUE again, so repeated taps deliver repeated signals to the
                // relay.
                viewModel.getMixModeRelay().accept(Boolean.TRUE);
            }
        });
        return view;
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
