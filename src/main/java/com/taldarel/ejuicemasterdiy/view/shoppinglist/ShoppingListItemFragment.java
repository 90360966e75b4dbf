package com.taldarel.ejuicemasterdiy.view.shoppinglist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.taldarel.ejuicemasterdiy.R;

import app.ui.shoppinglist.ShoppingListItemFragmentArgs;
import app.ui.shoppinglist.ShoppingListItemFragmentBase;

/** One shopping list item: its name and brand, edited through ShoppingListItemViewModel. */
public final class ShoppingListItemFragment extends ShoppingListItemFragmentBase {

    public ShoppingListItemFragment() {
        super();
    }

    public final ShoppingListItemViewModel getViewModel() {
        return new ViewModelProvider(this).get(ShoppingListItemViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_list_item, container, false);
        ShoppingListItemFragmentArgs args = ShoppingListItemFragmentArgs.fromBundle(requireArguments());
        ((TextView) view.findViewById(R.id.tvName)).setText(args.name);
        ((TextView) view.findViewById(R.id.tvBrand)).setText(args.brand);
        return view;
    }
}
