/*
 * Edits one shopping list entry through a fragment-scoped ShoppingListItemViewModel. onCreateView
 * inflates the editor, locks name and brand when the navigation arguments ask for it, and wires
 * the three buttons. onViewCreated binds each LiveData of the model to its widget and starts the
 * load only while the model holds no item. onSave reads the widgets back into that same item
 * object and launches the save in the model's scope, so Save has an effect only after the load has
 * filled shoppingListItem.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import app.ui.shoppinglist.LoadItemCoroutineKt;
import app.ui.shoppinglist.SaveAndExitCoroutineKt;
import app.ui.shoppinglist.ShoppingListItemFragmentArgs;
import app.ui.shoppinglist.ShoppingListItemFragmentBase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.ShoppingListItemLambda;

/**
 * Adds or edits one shopping list item (name, brand, amount, unit, notes), removes it, or moves it
 * into the inventory. The item is loaded by LoadItemCoroutine and written by SaveAndExitCoroutine.
 */
public final class ShoppingListItemFragment extends ShoppingListItemFragmentBase {

    public ShoppingListItemFragment() {
        super();
    }

    /**
     * Each call builds a new provider, but the fragment's ViewModelStore returns the same instance
     * every time. onViewCreated and onSave therefore share one shoppingListItem, and it outlives a
     * rotation.
     */
    public final ShoppingListItemViewModel getViewModel() {
        return new ViewModelProvider(this).get(ShoppingListItemViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_list_item_editor, container, false);
        // The arguments are required: requireArguments throws IllegalStateException if the
        // fragment was opened without them.
        ShoppingListItemFragmentArgs args = ShoppingListItemFragmentArgs.fromBundle(requireArguments());
        view.findViewById(R.id.etName).setEnabled(args.allowNameAndBrandModify);
        view.findViewById(R.id.etBrand).setEnabled(args.allowNameAndBrandModify);
        view.findViewById(R.id.btSave).setOnClickListener(it -> onSave());
        view.findViewById(R.id.btDelete).setOnClickListener(it -> new ShoppingListItemLambda(0, this).invoke(null));
        view.findViewById(R.id.btMoveToInventory).setOnClickListener(it -> new ShoppingListItemLambda(1, this).invoke(null));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShoppingListItemFragmentArgs args = ShoppingListItemFragmentArgs.fromBundle(requireArguments());
        ShoppingListItemViewModel viewModel = getViewModel();
        // Every binding uses the view's lifecycle, so the observers go away with the view and a
        // rebuilt view gets the latest values replayed. nameLabel delivers an image resource id
        // for ivIcon.
        viewModel.nameLabel.observe(getViewLifecycleOwner(), icon -> ((ImageView) view.findViewById(R.id.ivIcon)).setImageResource(icon));
        viewModel.flavourText.observe(getViewLifecycleOwner(), text -> ((EditText) view.findViewById(R.id.etName)).setText(text));
        viewModel.brandText.observe(getViewLifecycleOwner(), text -> ((EditText) view.findViewById(R.id.etBrand)).setText(text));
        viewModel.notesText.observe(getViewLifecycleOwner(), text -> ((EditText) view.findViewById(R.id.etNotes)).setText(text));
        viewModel.amountValue.observe(getViewLifecycleOwner(), amount -> ((EditText) view.findViewById(R.id.etAmount)).setText(String.valueOf(amount)));
        viewModel.unitText.observe(getViewLifecycleOwner(), text -> ((EditText) view.findViewById(R.id.etUom)).setText(text));
        // Delete appears only for an item that already has an id; for a new entry it is GONE, so
        // it takes no space.
        viewModel.hasIdState.observe(getViewLifecycleOwner(), stored -> view.findViewById(R.id.btDelete).setVisibility(stored ? View.VISIBLE : View.GONE));
        viewModel.submitAction.observe(getViewLifecycleOwner(), action -> ((Button) view.findViewById(R.id.btSave))
                .setText(action == ShoppingListItemViewModel.SubmitAction.ADD ? R.string.add : R.string.save));
        // Moving is offered for a stored item whose unit converts to ml, unless the caller forbids it.
        viewModel.addability.observe(getViewLifecycleOwner(), addability -> {
            view.findViewById(R.id.btMoveToInventory).setVisibility(args.forceNoAddToInventory
                    || addability == ShoppingListItemViewModel.ItemAddability.NO_ITEM_NOT_YET_SAVED ? View.GONE : View.VISIBLE);
            // Any value other than YES that still shows the button leaves it visible but disabled;
            // NO_UOM_UNRECOGNIZED also prints the reason.
            view.findViewById(R.id.btMoveToInventory).setEnabled(addability == ShoppingListItemViewModel.ItemAddability.YES);
            if (addability == ShoppingListItemViewModel.ItemAddability.NO_UOM_UNRECOGNIZED) {
                showMessage(view, getString(R.string.shopping_item_uom_unrecognized));
            }
        });
        // A failed move keeps the editor open with a message; closeEvent is the only observer here
        // that leaves the screen.
        viewModel.moveFailedEvent.observe(getViewLifecycleOwner(), unit -> showMessage(view, getString(R.string.shopping_item_move_failed)));
        viewModel.closeEvent.observe(getViewLifecycleOwner(), unit -> NavHostFragment.findNavController(this).navigateUp());
        // A model kept across a rotation already has its item, so the load is skipped and the item
        // is not loaded a second time.
        if (viewModel.shoppingListItem == null) {
            // The load runs in viewModelScope, so destroying the view does not cancel it; only
            // clearing the model does.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadItemCoroutineKt.loadItem(viewModel, args.name, args.brand, continuation));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(getString(R.string.label_shopping_list_item));
        }
    }

    /**
     * Copies the fields into the item and stores it. An item without a name is not saved.
     */
    private void onSave() {
        View view = requireView();
        ShoppingListItemViewModel viewModel = getViewModel();
        ShoppingListItem item = viewModel.shoppingListItem;
        // The name is trimmed, so a name made only of spaces counts as empty.
        String name = ((EditText) view.findViewById(R.id.etName)).getText().toString().trim();
        // Until the load has filled the model there is no item to copy into, and Save silently
        // does nothing.
        if (item == null) {
            return;
        }
        if (name.isEmpty()) {
            showMessage(view, getString(R.string.shopping_item_name_empty));
            return;
        }
        item.setName(name);
        item.setBrand(((EditText) view.findViewById(R.id.etBrand)).getText().toString().trim());
        // Notes are stored exactly as typed, without the trimming the other text fields get.
        item.setNotes(((EditText) view.findViewById(R.id.etNotes)).getText().toString());
        // The pattern allows at most nine digits, so parseInt cannot overflow. "250" gives 250,
        // while "1.5", "-3" and the ten-digit "1234567890" all fall back to 1.
        String amount = ((EditText) view.findViewById(R.id.etAmount)).getText().toString().trim();
        // An empty or unreadable amount counts as one unit.
        item.setAmount(amount.matches("\\d{1,9}") ? Integer.parseInt(amount) : 1);
        item.setUom(((EditText) view.findViewById(R.id.etUom)).getText().toString().trim());
        // The save also runs in viewModelScope, so leaving the screen and destroying the view does
        // not cancel it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveAndExitCoroutineKt.saveAndExit(viewModel, continuation));
    }

    /**
     * Nothing here hides tvMessage again; a later message only replaces the text.
     */
    private void showMessage(View view, String message) {
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
    }
}
