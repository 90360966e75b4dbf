/*
 * Shows a two-answer question and sends the answer back through an activity-scoped
 * ChoiceDialogViewModel. The opening screen puts a title, message, button texts, a request code
 * and an optional bundle into the arguments. A blue or red tap, the close icon, or a cancel ends
 * in post, which wraps the code and bundle in Parameters and sets them on the matching channel.
 * The answered flag lets only the first of these post anything.
 */
package com.taldarel.ejuicemasterdiy.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.taldarel.ejuicemasterdiy.R;

import app.icons.SingleEvent;
import app.ui.dialog.ChoiceDialogFragmentArgs;
import app.ui.dialog.ChoiceDialogFragmentBase;

/**
 * Asks a question with two answers (blue and red buttons). The answer, or a close, is posted to
 * the activity's ChoiceDialogViewModel together with the request code from the arguments.
 */
public final class ChoiceDialogFragment extends ChoiceDialogFragmentBase {
    /** Set once an answer was posted, so cancelling afterwards posts no close event. */
    public boolean answered;

    public ChoiceDialogFragment() {
        super();
    }

    public final ChoiceDialogFragmentArgs getArgs() {
        return ChoiceDialogFragmentArgs.fromBundle(requireArguments());
    }

    /**
     * Scoped to the activity, so this is the same instance the opening screen gets from
     * ViewModelProvider(requireActivity()) or activityViewModels, and the screen's observers
     * receive what post sets.
     */
    public final ChoiceDialogViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(ChoiceDialogViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_choice, container, false);
        ChoiceDialogFragmentArgs args = getArgs();
        ((TextView) view.findViewById(R.id.tvTitle)).setText(args.title);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(args.message);
        TextView blue = view.findViewById(R.id.buttonBlue);
        blue.setText(args.blueButtonText);
        blue.setOnClickListener(v -> answer(getViewModel().blueEvent));
        TextView red = view.findViewById(R.id.buttonRed);
        red.setText(args.redButtonText);
        red.setOnClickListener(v -> answer(getViewModel().redEvent));
        // The close icon goes through answer as well, so it both posts on closeEvent and
        // dismisses.
        view.findViewById(R.id.ivClose).setOnClickListener(v -> answer(getViewModel().closeEvent));
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel after a button was tapped posts nothing, so observers of closeEvent never see a
        // second answer for the same dialog.
        if (!answered) {
            answered = true;
            post(getViewModel().closeEvent);
        }
    }

    // Posts the answer once and closes the dialog.
    public final void answer(MutableLiveData<SingleEvent<ChoiceDialogViewModel.Parameters>> channel) {
        if (!answered) {
            answered = true;
            post(channel);
        }
        // Dismisses even when an answer was already posted, so a repeated tap still closes the
        // dialog.
        dismiss();
    }

    public final void post(MutableLiveData<SingleEvent<ChoiceDialogViewModel.Parameters>> channel) {
        ChoiceDialogFragmentArgs args = getArgs();
        // A null bundle becomes an empty one, so observers always get a non-null additionalArgs.
        // FlavorFragment passes null and its observers receive an empty Bundle.
        Bundle extra = args.additionalArgs != null ? args.additionalArgs : new Bundle();
        // setValue is made from click and cancel callbacks, which run on the main thread.
        channel.setValue(new SingleEvent<>(new ChoiceDialogViewModel.Parameters(args.code, extra)));
    }

    @Override
    public void onResumed() {
    }
}
