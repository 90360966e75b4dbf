/*
 * Navigates from the brands screen to a flavor screen. It finds the NavController of the owning
 * BrandsFragment and stores the flavor under "flavor" in a new bundle. The flavor is stored as
 * Parcelable when Flavor implements it, otherwise as Serializable. It then follows action_toFlavor
 * with no extra NavOptions. The key and the type choice match what FlavorFragmentArgs.fromBundle
 * reads back.
 */
package app.catalog.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsFragment;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import common.util.StringFormatHelper;
import androidx.navigation.fragment.NavHostFragment;

public final class OpenFlavorAction
extends Lambda<Unit> implements Function1<FlavorModel.Flavor, Unit> {
    public final BrandsFragment owner;

    public OpenFlavorAction(BrandsFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(FlavorModel.Flavor flavor) {
        Intrinsics.checkNotNullParameter(flavor, (String)"flavor");
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host.
        NavController navController = NavHostFragment.findNavController(this.owner);
        Intrinsics.checkNotNullParameter(flavor, (String)"flavor");

        Bundle result = new Bundle();
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(FlavorModel.Flavor.class)) {
            result.putParcelable("flavor", (Parcelable)flavor);
        } else if (Serializable.class.isAssignableFrom(FlavorModel.Flavor.class)) {
            result.putSerializable("flavor", (Serializable)(Object)flavor);
        } else {
            // Flavor's type is fixed, so this branch is taken either on every call or on none.
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(FlavorModel.Flavor.class, (StringBuilder)new StringBuilder(), (String)" must implement Parcelable or Serializable or must be an Enum."));
        }

        // With null NavOptions, the options declared on the action itself apply.
        navController.navigate(R.id.action_toFlavor, result, (NavOptions)null);
        return Unit.INSTANCE;
    }
}
