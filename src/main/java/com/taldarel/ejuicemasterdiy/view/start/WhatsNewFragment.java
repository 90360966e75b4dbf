/*
 * Shows the what's new page. When Next is tapped, it checks the isStartWizard navigation argument
 * and either signals the shared StartViewModel through its relay or pops the back stack.
 */
package com.taldarel.ejuicemasterdiy.view.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.taldarel.ejuicemasterdiy.R;

import app.start.coroutines.BaseHiltFragment;
import app.start.coroutines.WhatsNewFragmentArgs;

/**
 * The "what's new" page. Inside the start wizard its button moves the wizard on; opened from More
 * it goes back.
 */
public final class WhatsNewFragment extends BaseHiltFragment {

    public WhatsNewFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whats_new, container, false);
        view.findViewById(R.id.btNext).setOnClickListener(v -> onNext());
        return view;
    }

    public final void onNext() {
        Bundle arguments = getArguments();
        // Missing arguments count as being outside the wizard, so the page then just goes back.
        boolean isStartWizard = arguments != null && WhatsNewFragmentArgs.fromBundle(arguments).isStartWizard;
        if (isStartWizard) {
            // The wizard's view model continues to its last step.
            new ViewModelProvider(requireActivity()).get(StartViewModel.class).getWhatsNewRelay().accept(Boolean.TRUE);
        } else {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    @Override
    public void onResumed() {
        // requireActivity throws if the fragment is not attached when the title is set.
        requireActivity().setTitle(R.string.label_whats_new);
    }
}
