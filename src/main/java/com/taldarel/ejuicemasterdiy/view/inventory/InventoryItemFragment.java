package com.taldarel.ejuicemasterdiy.view.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import app.inventory.callbacks.InventoryItemFragmentArgs;
import app.inventory.callbacks.InventoryItemFragmentBase;

/** One inventory item: its name, edited through InventoryItemViewModel. */
public final class InventoryItemFragment extends InventoryItemFragmentBase {

    public InventoryItemFragment() {
        super();
    }

    public final InventoryItemViewModel getViewModel() {
        return new ViewModelProvider(this).get(InventoryItemViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_item, container, false);
        InventoryItem item = InventoryItemFragmentArgs.fromBundle(requireArguments()).item;
        ((TextView) view.findViewById(R.id.tvName)).setText(item.getName());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InventoryItemViewModel viewModel = getViewModel();
        viewModel.item = InventoryItemFragmentArgs.fromBundle(requireArguments()).item;
    }
}
