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
import app.start.coroutines.OpenFirstFragmentAction;
import app.start.coroutines.OpenNewFragmentAction;
import app.start.coroutines.OpenOtherFragmentAction;
import app.start.coroutines.OpenRecipesAction;
import app.start.coroutines.OpenSecondFragmentAction;
import app.start.coroutines.OpenSetupFragmentAction;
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
        viewModel.getSetupPromptLive().observe(getViewLifecycleOwner(), new c(this));
        viewModel.getUpdatePromptLive().observe(getViewLifecycleOwner(), new d(this));
        viewModel.getWhatsNewPromptLive().observe(getViewLifecycleOwner(), new e(this));
        viewModel.getSampleRecipesLive().observe(getViewLifecycleOwner(), new f(this));
        viewModel.getThemePromptLive().observe(getViewLifecycleOwner(), new g(this));
        viewModel.getThemeChosenLive().observe(getViewLifecycleOwner(), new h(this));
        viewModel.getWhatsNewLive().observe(getViewLifecycleOwner(), new i(this));
        viewModel.getCompletedLive().observe(getViewLifecycleOwner(), new j(this));
        // A recreated wizard keeps its page; only a fresh one starts the flow.
        if (savedInstanceState == null) {
            viewModel.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onStop() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        super.onStop();
    }

    public final ActionBar getSupportActionBar() {
        FragmentActivity activity = getActivity();
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    @Override
    public void onResumed() {
    }

    /** Database not set up: shows the welcome page. */
    public static final class c implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public c(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenFirstFragmentAction(this));
        }
    }

    /** Shows the mix mode (weight or volume) page. */
    public static final class d implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public d(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenSecondFragmentAction(this));
        }
    }

    /** Shows the database setup page. */
    public static final class e implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public e(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenSetupFragmentAction(this));
        }
    }

    /** Asks whether to add the sample recipes. */
    public static final class f implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public f(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenNewFragmentAction(this));
        }
    }

    /** Asks for the light or dark theme. */
    public static final class g implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public g(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenOtherFragmentAction(this));
        }
    }

    /** The light theme was chosen: restarts MainActivity so it applies. */
    public static final class h implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public h(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new RestartMainActivityAction(this));
        }
    }

    /** Shows what's new. */
    public static final class i implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public i(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenWhatsNewAction(this));
        }
    }

    /** The wizard is done: goes to the recipes. */
    public static final class j implements Observer<SingleEvent<Boolean>> {
        public final StartFragment outer;

        public j(StartFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged(SingleEvent<Boolean> event) {
            event.consume(new OpenRecipesAction(this));
        }
    }
}
