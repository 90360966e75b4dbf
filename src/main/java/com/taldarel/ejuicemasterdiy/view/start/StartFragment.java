/*
 * Runs the first-start wizard from an activity-scoped StartViewModel. Each LiveData prompt of the
 * model has its own static observer, and each observer passes its SingleEvent to consume together
 * with an action object. That action holds the observer and, through the observer's outer field,
 * the fragment. Observers are registered in onActivityCreated against the view lifecycle. onResume
 * hides the support action bar and onStop shows it again, so the toolbar is gone only while this
 * screen is resumed.
 */
package com.taldarel.ejuicemasterdiy.view.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.taldarel.ejuicemasterdiy.R;

import app.icons.SingleEvent;
import app.start.coroutines.OpenWelcomeAction;
import app.start.coroutines.OpenSampleRecipesAction;
import app.start.coroutines.OpenChooseThemeAction;
import app.start.coroutines.OpenRecipesAction;
import app.start.coroutines.OpenMixModeAction;
import app.start.coroutines.OpenSetupDatabaseAction;
import app.start.coroutines.OpenWhatsNewAction;
import app.start.coroutines.RestartMainActivityAction;
import app.start.coroutines.StartBaseFragment;

/**
 * The first-start wizard. StartViewModel (shared with the pages through the activity) decides the
 * step; each prompt of the model swaps the matching page into flContainer, and the last one
 * navigates to the recipes. The toolbar is hidden while the wizard shows.
 */
public final class StartFragment extends StartBaseFragment {

    public StartFragment() {
        super();
    }

    /**
     * Scoped to the activity, so this fragment and the pages swapped into the container get the
     * same StartViewModel instance. WhatsNewFragment reaches it the same way to move the wizard
     * on.
     */
    public final StartViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(StartViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StartViewModel viewModel = getViewModel();
        // Registered against getViewLifecycleOwner, so these observers stop with the view and do
        // not pile up when it is rebuilt. LiveData replays its latest value to a new observer, so
        // a rebuilt view can receive the last SingleEvent again. Every prompt is therefore handled
        // through consume rather than opening the page directly.
        viewModel.getWelcomePromptLive().observe(getViewLifecycleOwner(), new WelcomeObserver(this));
        viewModel.getMixModePromptLive().observe(getViewLifecycleOwner(), new MixModeObserver(this));
        viewModel.getSetupDatabasePromptLive().observe(getViewLifecycleOwner(), new SetupDatabaseObserver(this));
        viewModel.getSampleRecipesLive().observe(getViewLifecycleOwner(), new SampleRecipesObserver(this));
        viewModel.getThemePromptLive().observe(getViewLifecycleOwner(), new ThemeObserver(this));
        viewModel.getThemeChosenLive().observe(getViewLifecycleOwner(), new ThemeChosenObserver(this));
        viewModel.getWhatsNewLive().observe(getViewLifecycleOwner(), new WhatsNewObserver(this));
        viewModel.getCompletedLive().observe(getViewLifecycleOwner(), new CompletedObserver(this));
        // A recreated wizard keeps its page; only a fresh one starts the flow.
        if (savedInstanceState == null) {
            viewModel.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is null when the host is not an AppCompatActivity or has no support action bar; in
        // that case there is nothing to hide.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onStop() {
        // The toolbar is shown again before super.onStop, pairing with the hide in onResume, so
        // moving on from the wizard brings it back.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        super.onStop();
    }

    public final ActionBar getSupportActionBar() {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, and only an AppCompatActivity offers
        // a support action bar; both cases yield null, which both callers check.
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    /**
     * Left empty: the resume work of this fragment happens in onResume.
     */
    @Override
    public void onResumed() {
    }

    /** Database not set up: shows the welcome page. */
    public static final class WelcomeObserver implements Observer<SingleEvent<Boolean>> {
        /**
         * The reference is held explicitly because the class is static nested. The action built in
         * onChanged gets this observer and reaches the fragment through this field.
         */
        public final StartFragment outer;

        public WelcomeObserver(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            // The action receives the observer, not the fragment; the Boolean payload is not read
            // here. The other seven observers follow the same pattern, each with its own action.
            event.consume(new OpenWelcomeAction(this));
        }
    }

    /** Shows the mix mode (weight or volume) page. */
    public static final class MixModeObserver implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public MixModeObserver(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenMixModeAction(this));
        }
    }

    /** Shows the database setup page. */
    public static final class SetupDatabaseObserver implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public SetupDatabaseObserver(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenSetupDatabaseAction(this));
        }
    }

    /** Asks whether to add the sample recipes. */
    public static final class SampleRecipesObserver implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public SampleRecipesObserver(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenSampleRecipesAction(this));
        }
    }

    /** Asks for the light or dark theme. */
    public static final class ThemeObserver implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public ThemeObserver(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenChooseThemeAction(this));
        }
    }

    /** The light theme was chosen: restarts MainActivity so it applies. */
    public static final class ThemeChosenObserver implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public ThemeChosenObserver(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            // Restarting the activity rebuilds this fragment, and the restart goes through the
            // same consume path as the page prompts.
            event.consume(new RestartMainActivityAction(this));
        }
    }

    /** Shows what's new. */
    public static final class WhatsNewObserver implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public WhatsNewObserver(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenWhatsNewAction(this));
        }
    }

    /** The wizard is done: goes to the recipes. */
    public static final class CompletedObserver implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public CompletedObserver(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            // OpenRecipesAction leaves the wizard, after which onStop shows the toolbar again.
            event.consume(new OpenRecipesAction(this));
        }
    }
}
