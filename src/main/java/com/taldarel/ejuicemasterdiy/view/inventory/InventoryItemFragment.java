/*
 * Edits the stock of one inventory item. The item and the input state live in an
 * InventoryItemViewModel that survives view re-creation. The amount field and the add/remove radio
 * group write amountInput and isAdding, and each change calls refreshPreview. The ViewModel then
 * posts the preview text and the confirm and remove button states, which this screen applies.
 * Confirm runs updateInventory; the save, dismiss and delete events end the screen or show the
 * limit message.
 */
package com.taldarel.ejuicemasterdiy.view.inventory;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import app.inventory.callbacks.InventoryItemFragmentArgs;
import app.inventory.callbacks.InventoryItemFragmentBase;
import app.inventory.callbacks.InventoryItemOpenHandler;

/**
 * Adds stock to or removes stock from one inventory item ("10 ml", "1 L"), or removes the item.
 * The preview and the button states come from InventoryItemViewModel.refreshPreview.
 */
public final class InventoryItemFragment extends InventoryItemFragmentBase {

    public InventoryItemFragment() {
        super();
    }

    public final InventoryItemViewModel getViewModel() {
        return new ViewModelProvider(this).get(InventoryItemViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inventory_item_editor, container, false);
        // Only the name is set here; the ViewModel is given the item in onViewCreated.
        InventoryItem item = InventoryItemFragmentArgs.fromBundle(requireArguments()).item;
        ((TextView) view.findViewById(R.id.tvName)).setText(item.getName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InventoryItemViewModel viewModel = getViewModel();
        // The ViewModel outlives the view, so on re-creation it is already filled in and the
        // user's state is kept. Only the first creation copies the item from the arguments.
        if (viewModel.item == null) {
            viewModel.item = InventoryItemFragmentArgs.fromBundle(requireArguments()).item;
            // The typed amount is taken as is; isAdding gives the sign.
            viewModel.unitMultiplier = 1;
        }
        viewModel.messageEvent.observe(getViewLifecycleOwner(), text -> ((TextView) view.findViewById(R.id.tvMessage)).setText(text));
        viewModel.newAmountCalculation.observe(getViewLifecycleOwner(), calculation -> ((TextView) view.findViewById(R.id.tvPreview)).setText(calculation.text));
        viewModel.confirmButton.observe(getViewLifecycleOwner(), state -> applyButton((Button) view.findViewById(R.id.btConfirm), state));
        viewModel.removeButton.observe(getViewLifecycleOwner(), state -> applyButton((Button) view.findViewById(R.id.btRemove), state));
        viewModel.dismissEvent.observe(getViewLifecycleOwner(), unit -> NavHostFragment.findNavController(this).navigateUp());
        viewModel.saveEvent.observe(getViewLifecycleOwner(), unit -> NavHostFragment.findNavController(this).navigateUp());
        // UpdateInventoryTask reports a refused new item (the free item limit) through deleteEvent.
        viewModel.deleteEvent.observe(getViewLifecycleOwner(), unit -> ((TextView) view.findViewById(R.id.tvPreview)).setText(R.string.inventory_item_limit_reached));

        EditText etAmount = view.findViewById(R.id.etAmount);
        // The saved text is restored before the watcher is attached, so the restore does not
        // trigger a refresh itself. The call to refreshPreview at the end does it once.
        etAmount.setText(viewModel.amountInput);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke stores the raw text and recomputes the preview and the button
                // states.
                viewModel.amountInput = s.toString();
                viewModel.refreshPreview();
            }
        });
        ((RadioGroup) view.findViewById(R.id.rgAddRemove)).check(viewModel.isAdding ? R.id.rbAdd : R.id.rbRemove);
        ((RadioGroup) view.findViewById(R.id.rgAddRemove)).setOnCheckedChangeListener((group, checkedId) -> {
            viewModel.isAdding = checkedId == R.id.rbAdd;
            viewModel.refreshPreview();
        });
        view.findViewById(R.id.btConfirm).setOnClickListener(it -> viewModel.updateInventory());
        view.findViewById(R.id.btRemove).setOnClickListener(it -> new InventoryItemOpenHandler(this).invoke(null));
        // Fills the preview and the buttons for the restored input right away, without waiting for
        // a change.
        viewModel.refreshPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            // The title is set on every resume, so it is back after returning from another screen.
            activity.setTitle(getString(R.string.label_inventory_item));
        }
    }

    private static void applyButton(Button button, InventoryItemViewModel.Button state) {
        button.setText(state.text);
        button.setEnabled(state.enabled);
        // An invisible button is GONE, so it also gives up its space in the layout.
        button.setVisibility(state.visible ? View.VISIBLE : View.GONE);
    }
}
