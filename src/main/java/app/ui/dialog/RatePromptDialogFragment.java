/*
 * Builds the rate prompt by reusing the ok-only dialog layout and setting fixed title, message and
 * button texts in code. The close icon gets a RateDialogClickListener with code 0, which
 * dismisses. The blue button gets code 1, which dismisses and opens the store listing.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RatePromptDialogFragment extends HiltFragmentBase
{
    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // requireContext() throws if the fragment is not attached; passing false leaves adding the
        // view to the caller.
        final View view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_ok_only, container, false);
        final TextView text = view.findViewById(R.id.tvTitle);
        text.setText("Looks like you love this app!");
        final TextView message = view.findViewById(R.id.tvMessage);
        message.setText("Please consider rating it and leaving a feedback on Google Play.\n" +
                "Rating and feedback helps both new users to discover this app and developers trying to improve it.\n" +
                "Thank you.");
        final ImageView close = view.findViewById(R.id.ivClose);
        close.setOnClickListener(new RateDialogClickListener(0, this));
        MaterialButton buttonOk = view.findViewById(R.id.buttonBlue);
        buttonOk.setText("Rate on Google Play!");
        // Looks up the same button as buttonOk by id, so the text set above and this listener
        // apply to one view.
        view.<MaterialButton>findViewById(R.id.buttonBlue).setOnClickListener(new RateDialogClickListener(1, this));
        return view;
    }

    @Override
    public void onResumed()
    {
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
