/*
 * Shows the mix-mode choice screen and attaches a MixModeClickListener to the by-weight and
 * by-volume pictures. The listener stores the choice in StartViewModel. That view model is
 * obtained lazily from the activity's ViewModelStore and default factory, so it is shared with the
 * other start screens.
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

public final class MixModeFragment extends MixModeBaseFragment {

    /**
     * Viewmodel shared with activity
     */
    public final Lazy viewModel;

    public MixModeFragment() {
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StartViewModel.class), new MixModeStoreProvider(this), new MixModeFactoryProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view. ivByWeight gets index
        // 0, which means WEIGHT, and ivByVolume gets index 1, which means VOLUME.
        View view = inflater.inflate(R.layout.fragment_mix_mode, container, false);
        ((ImageView) view.findViewById(R.id.ivByWeight)).setOnClickListener(new MixModeClickListener(0, this));
        ((ImageView) view.findViewById(R.id.ivByVolume)).setOnClickListener(new MixModeClickListener(1, this));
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
