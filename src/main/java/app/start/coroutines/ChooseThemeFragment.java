/*
 * Shows the theme choice screen and attaches a ChooseThemeClickListener to each theme picture,
 * which writes the pick into StartViewModel. The view model is resolved lazily from the activity's
 * ViewModelStore and default factory through the two provider classes. It is therefore the same
 * instance the other start screens in that activity use.
 */
package app.start.coroutines;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartViewModel;

import kotlin.Lazy;

public final class ChooseThemeFragment extends ChooseThemeBaseFragment {

    /**
     * Viewmodel shared with activity
     */
    public final Lazy viewModel;

    public ChooseThemeFragment() {
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StartViewModel.class), new ChooseThemeStoreProvider(this), new ChooseThemeFactoryProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager inserts the view. The dark picture gets
        // index 0, which means DARK, and the light picture gets index 1, which means LIGHT.
        View view = inflater.inflate(R.layout.fragment_choose_theme, container, false);

        //Click on theme
        ((ImageView) view.findViewById(R.id.ivThemeDarkPicture)).setOnClickListener(new ChooseThemeClickListener(0, this));

        ((ImageView) view.findViewById(R.id.ivThemeLightPicture)).setOnClickListener(new ChooseThemeClickListener(1, this));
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
