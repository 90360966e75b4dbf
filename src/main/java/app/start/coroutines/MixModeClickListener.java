/*
 * Maps a tap on a mix-mode picture to a StartViewModel.MixMode pushed into the shared view model's
 * mix-type relay. Index 0 sends WEIGHT and index 1 sends VOLUME.
 */
package app.start.coroutines;

import android.view.View;

import com.taldarel.ejuicemasterdiy.view.start.StartViewModel;

import java.util.Objects;

public final class MixModeClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Kept as Object and cast to MixModeFragment on each click.
     */
    public final Object fragment;

    public MixModeClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MixModeFragment mixModeFragment = (MixModeFragment) this.fragment;
                // The first click creates the StartViewModel if nothing has asked for it yet.
                StartViewModel viewModel = (StartViewModel) mixModeFragment.viewModel.getValue();
                StartViewModel.MixMode mixMode = StartViewModel.MixMode.WEIGHT;
                // Throws NullPointerException before the relay if the lazy returned null.
                Objects.requireNonNull(viewModel);
                viewModel.getMixTypeRelay().accept(mixMode);
                return;
            case 1:
                MixModeFragment mixModeFragment2 = (MixModeFragment) this.fragment;
                StartViewModel viewModel2 = (StartViewModel) mixModeFragment2.viewModel.getValue();
                StartViewModel.MixMode mixMode2 = StartViewModel.MixMode.VOLUME;
                Objects.requireNonNull(viewModel2);
                viewModel2.getMixTypeRelay().accept(mixMode2);
                return;
            default:
                // Other indexes throw NullPointerException, because throw null does.
                throw null;
        }
    }
}
