/*
 * Forwards a tap on one of the add-sample-recipes buttons to the shared StartViewModel. Index 0
 * pushes FALSE and index 1 pushes TRUE into its sample-recipes relay.
 */
package app.start.coroutines;

import android.view.View;

import com.taldarel.ejuicemasterdiy.view.start.StartViewModel;

public final class AddSampleRecipesClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Held as Object and cast to AddSampleRecipesFragment on each click, so a wrong type fails
     * only when tapped.
     */
    public final Object fragment;

    public AddSampleRecipesClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AddSampleRecipesFragment addSampleRecipesFragment = (AddSampleRecipesFragment) this.fragment;
                ((StartViewModel) addSampleRecipesFragment.viewModel.getValue()).getSampleRecipesRelay().accept(Boolean.FALSE);
                return;
            case 1:
                AddSampleRecipesFragment addSampleRecipesFragment2 = (AddSampleRecipesFragment) this.fragment;
                ((StartViewModel) addSampleRecipesFragment2.viewModel.getValue()).getSampleRecipesRelay().accept(Boolean.TRUE);
                return;
            default:
                // Any other index throws a NullPointerException, because throwing null does.
                throw null;
        }
    }
}
