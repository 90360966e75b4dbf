/*
 * Shows a title and a message from the arguments under a single OK button. The button is the
 * layout's blue button with the platform OK text. Both it and the close icon only dismiss, and
 * nothing is posted anywhere, so the opener never learns how the dialog ended.
 */
package com.taldarel.ejuicemasterdiy.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;

import app.ui.dialog.OkOnlyDialogFragmentArgs;
import app.ui.dialog.OkOnlyDialogFragmentBase;

/** Shows a title and a message with one OK button; both the button and the close icon dismiss it. */
public final class OkOnlyDialogFragment extends OkOnlyDialogFragmentBase {

    public OkOnlyDialogFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_ok_only, container, false);
        // requireArguments throws IllegalStateException when no arguments were set, so the opener
        // must always pass them.
        OkOnlyDialogFragmentArgs args = OkOnlyDialogFragmentArgs.fromBundle(requireArguments());
        ((TextView) view.findViewById(R.id.tvTitle)).setText(args.title);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(args.message);
        TextView ok = view.findViewById(R.id.buttonBlue);
        // android.R.string.ok is the platform's own string and is translated by the system.
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onResumed() {
    }
}
