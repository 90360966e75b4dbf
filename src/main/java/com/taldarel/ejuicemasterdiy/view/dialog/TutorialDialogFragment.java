/*
 * Shows a tutorial page. The title comes from the arguments, and the message view is filled by
 * AppUtilsKt.setHtmlFromAsset from the asset named by args.file. The blue button and the close
 * icon both just dismiss, and nothing is reported to the opener.
 */
package com.taldarel.ejuicemasterdiy.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;

import app.development.AppUtilsKt;
import app.ui.dialog.HiltDialogFragmentBase;
import app.ui.dialog.TutorialDialogFragmentArgs;

/** Shows a tutorial page: the title, and the text of the asset file (tutorial/<name>.html). */
public final class TutorialDialogFragment extends HiltDialogFragmentBase {

    public TutorialDialogFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_tutorial, container, false);
        TutorialDialogFragmentArgs args = TutorialDialogFragmentArgs.fromBundle(requireArguments());
        ((TextView) view.findViewById(R.id.tvTitle)).setText(args.title);
        AppUtilsKt.setHtmlFromAsset((TextView) view.findViewById(R.id.tvMessage), args.file);
        // No text is set on this button, so it keeps whatever the layout gives it.
        view.findViewById(R.id.buttonBlue).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
