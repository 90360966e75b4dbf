/*
 * Turns a tap on a theme picture into a StartViewModel.ChosenTheme pushed into the shared view
 * model's theme relay. Index 0 sends DARK and index 1 sends LIGHT.
 */
package app.start.coroutines;

import android.view.View;

import com.taldarel.ejuicemasterdiy.view.start.StartViewModel;

import java.util.Objects;

public final class ChooseThemeClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Stored as Object and cast to ChooseThemeFragment on every click.
     */
    public final Object fragment;

    public ChooseThemeClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ChooseThemeFragment chooseThemeFragment = (ChooseThemeFragment) this.fragment;
                // getValue creates the StartViewModel here if nothing has requested it before.
                StartViewModel viewModel = (StartViewModel) chooseThemeFragment.viewModel.getValue();
                StartViewModel.ChosenTheme chosenTheme = StartViewModel.ChosenTheme.DARK;
                // Fails with NullPointerException before the relay is touched if the lazy yields
                // null.
                Objects.requireNonNull(viewModel);
                viewModel.getThemeRelay().accept(chosenTheme);
                return;
            case 1:
                ChooseThemeFragment chooseThemeFragment2 = (ChooseThemeFragment) this.fragment;
                StartViewModel viewModel2 = (StartViewModel) chooseThemeFragment2.viewModel.getValue();
                StartViewModel.ChosenTheme chosenTheme2 = StartViewModel.ChosenTheme.LIGHT;
                Objects.requireNonNull(viewModel2);
                viewModel2.getThemeRelay().accept(chosenTheme2);
                return;
            default:
                // Any index other than 0 or 1 throws NullPointerException, as throw null does.
                throw null;
        }
    }
}
