/*
 * Shows one catalogue flavour and wires its edits, confirmations and navigation. onActivityCreated
 * binds the FlavorViewModel's LiveData to views and navigation, then calls start to load the
 * flavour. Save parses the two edit fields and hands them to saveEdits. Revert and delete first
 * open a ChoiceDialogFragment with their own request code, and the red answer on the
 * activity-scoped ChoiceDialogViewModel is routed by that code. Visibility of the revert and
 * delete buttons follows LiveData flags.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogFragment;
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel;

import app.catalog.ui.FlavorFragmentArgs;
import app.catalog.ui.HiltFlavorFragment;
import app.development.AppUtilsKt;
import app.ui.shoppinglist.ActionToShoppingListItem;
import app.ui.dialog.ChoiceDialogFragmentArgs;
import unnamed.FlavorLambda;

/**
 * One flavour of the catalogue: name, brand, suggested percentage and steeping, which can be
 * changed (kept as a user overlay), reverted to the defaults, or, for a user flavour, deleted; it can
 * also be added to the shopping list or the inventory.
 */
public final class FlavorFragment extends HiltFlavorFragment {
    /**
     * These must differ from the other codes used on the same activity-scoped dialog model, such
     * as RecipeFragment's 1000, or one screen would react to another screen's dialog.
     */
    public static final int REVERT_REQUEST_CODE = 2001;
    public static final int DELETE_REQUEST_CODE = 2002;

    public FlavorFragment() {
        super();
    }

    public final FlavorViewModel getViewModel() {
        // Scoped to this fragment, unlike the dialog model, which is scoped to the activity.
        return new ViewModelProvider(this).get(FlavorViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flavor_page, container, false);
        view.findViewById(R.id.btSave).setOnClickListener(v -> save());
        view.findViewById(R.id.btRevert).setOnClickListener(v -> confirm(REVERT_REQUEST_CODE,
                "The changes to this flavor will be lost and the default values used again. Continue?"));
        view.findViewById(R.id.btDelete).setOnClickListener(v -> confirm(DELETE_REQUEST_CODE,
                "This flavor will be deleted. Continue?"));
        view.findViewById(R.id.btAddToShoppingList).setOnClickListener(v -> getViewModel().addToShoppingListRequested());
        view.findViewById(R.id.btAddToInventory).setOnClickListener(v -> getViewModel().addToInventoryRequested());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flavour comes from the arguments; only its name and brand are used, for the title
        // and for start.
        FlavorModel.Flavor flavor = FlavorFragmentArgs.fromBundle(requireArguments()).flavor;
        requireActivity().setTitle(flavor.getName());
        FlavorViewModel viewModel = getViewModel();
        viewModel.getNameLive().observe(getViewLifecycleOwner(), name -> setText(R.id.tvName, name));
        viewModel.getBrandLive().observe(getViewLifecycleOwner(), brand -> setText(R.id.tvBrand, brand));
        viewModel.getCompletePercentLive().observe(getViewLifecycleOwner(), percent ->
                setText(R.id.etSuggestedPercentage, FlavorEditsKt.percentageText(percent)));
        viewModel.getSteepingLive().observe(getViewLifecycleOwner(), days -> setText(R.id.etSteeping, String.valueOf(days)));
        viewModel.getNoteLive().observe(getViewLifecycleOwner(), note -> {
            setText(R.id.tvNote, note);
            // A null note hides the field with GONE, so it takes no space.
            show(R.id.tvNote, note != null);
        });
        // errorLive: the flavour is a changed preinstalled one; loadingLive: it is the user's own.
        viewModel.getErrorLive().observe(getViewLifecycleOwner(), overlay -> show(R.id.btRevert, overlay));
        viewModel.getLoadingLive().observe(getViewLifecycleOwner(), userOnly -> show(R.id.btDelete, userOnly));
        viewModel.getShoppingFlagLive().observe(getViewLifecycleOwner(), done -> {
            // Only a true value navigates back to the previous screen.
            if (done) NavHostFragment.findNavController(this).navigateUp();
        });
        // The shopping-list item editor gets the flavour's name and brand; the inventory editor its item.
        viewModel.shoppingItemLive.observe(getViewLifecycleOwner(), item -> NavHostFragment.findNavController(this)
                .navigate(new ActionToShoppingListItem(false, item.getName(), item.getBrand(), false)));
        // The inventory editor reads its item under the key "item".
        viewModel.getInventoryItemLive().observe(getViewLifecycleOwner(), item -> {
            Bundle args = new Bundle();
            args.putParcelable("item", item);
            NavHostFragment.findNavController(this).navigate(R.id.action_toInventoryItem, args);
        });
        ChoiceDialogViewModel choices = new ViewModelProvider(requireActivity()).get(ChoiceDialogViewModel.class);
        // Only the red answer is observed here, so the blue button and the close icon do nothing
        // on this screen.
        choices.redEvent.observe(getViewLifecycleOwner(), event -> {
            AppUtilsKt.ifIsDialogCode(event, REVERT_REQUEST_CODE, new FlavorLambda(0, this));
            // Both checks run on every event; each is given a different code, so at most one of
            // them matches.
            AppUtilsKt.ifIsDialogCode(event, DELETE_REQUEST_CODE, new FlavorLambda(1, this));
        });
        // Start runs after all observers are registered, and it loads by name and brand.
        viewModel.start(flavor.getName(), flavor.getBrand());
    }

    private void save() {
        View view = getView();
        // Returns when there is no view, for example after it was destroyed.
        if (view == null) return;
        FlavorViewModel viewModel = getViewModel();
        String percentText = ((EditText) view.findViewById(R.id.etSuggestedPercentage)).getText().toString().trim();
        String steepingText = ((EditText) view.findViewById(R.id.etSteeping)).getText().toString().trim();
        Float percent;
        Integer steeping;
        try {
            // A comma is accepted as the decimal sign: "3,5" becomes 3.5. An empty field gives
            // null, and saveEdits leaves that value unchanged.
            percent = percentText.isEmpty() ? null : Float.valueOf(percentText.replace(',', '.'));
            // Only whole numbers parse; "7.5" throws.
            steeping = steepingText.isEmpty() ? null : Integer.valueOf(steepingText);
        } catch (NumberFormatException e) {
            // If either field does not parse, nothing is saved, including the other field, and no
            // message is shown.
            return;
        }
        FlavorEditsKt.saveEdits(viewModel, percent, steeping);
    }

    private void confirm(int code, String message) {
        ChoiceDialogFragment dialog = new ChoiceDialogFragment();
        // The dialog's extra bundle is null; ChoiceDialogFragment.post replaces it with an empty
        // Bundle.
        dialog.setArguments(new ChoiceDialogFragmentArgs("Confirm", message, "Cancel", "Yes", code, null, 32).toBundle());
        dialog.show(getParentFragmentManager(), "flavorConfirm");
    }

    private void show(int id, Boolean visible) {
        View view = getView();
        if (view != null) {
            // Boolean.TRUE.equals treats null as false, so the view is GONE until its LiveData
            // emits true.
            view.findViewById(id).setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        }
    }

    private void setText(int id, String text) {
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(id)).setText(text);
        }
    }
}
