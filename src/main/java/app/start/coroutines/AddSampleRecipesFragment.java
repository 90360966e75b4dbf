/*
 * Shows the add-sample-recipes screen and wires its no and yes buttons to
 * AddSampleRecipesClickListener, which writes the answer into StartViewModel. The view model is
 * created on the first getValue, from the activity's ViewModelStore and default factory supplied
 * by the two provider classes. Every fragment using that store therefore shares one instance.
 */
package app.start.coroutines;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartViewModel;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;

public final class AddSampleRecipesFragment extends AddSampleRecipesBaseFragment {

    /**
     * Viewmodel shared with activity
     */
    public final Lazy viewModel;

    public AddSampleRecipesFragment() {
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StartViewModel.class), new AddSampleRecipesStoreProvider(this), new AddSampleRecipesFactoryProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Index 0 on btNo sends FALSE; index 1 on btYes sends TRUE.
        View view = inflater.inflate(R.layout.fragment_add_sample_recipes, container, false);
        ((MaterialButton) view.findViewById(R.id.btNo)).setOnClickListener(new AddSampleRecipesClickListener(0, this));
        ((MaterialButton) view.findViewById(R.id.btYes)).setOnClickListener(new AddSampleRecipesClickListener(1, this));
        return view;
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
