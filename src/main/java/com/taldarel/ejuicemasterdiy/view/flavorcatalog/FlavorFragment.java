package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.catalog.ui.FlavorFragmentArgs;
import app.catalog.ui.HiltFlavorFragment;

/** One flavour of the catalogue: its name and brand, loaded by FlavorViewModel. */
public final class FlavorFragment extends HiltFlavorFragment {

    public FlavorFragment() {
        super();
    }

    public final FlavorViewModel getViewModel() {
        return new ViewModelProvider(this).get(FlavorViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flavor, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FlavorModel.Flavor flavor = FlavorFragmentArgs.fromBundle(requireArguments()).flavor;
        FlavorViewModel viewModel = getViewModel();
        viewModel.getNameLive().observe(getViewLifecycleOwner(), name -> setText(R.id.tvName, name));
        viewModel.getBrandLive().observe(getViewLifecycleOwner(), brand -> setText(R.id.tvBrand, brand));
        viewModel.start(flavor.getName(), flavor.getBrand());
    }

    private void setText(int id, String text) {
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(id)).setText(text);
        }
    }
}
