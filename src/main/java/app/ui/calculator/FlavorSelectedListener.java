/*
 * Adds a chosen flavor to the calculator's current recipe, or replaces the existing entry with the
 * same name and brand. A new flavor is appended to the recipe's list in place. The list is then
 * published to flavorsLive, wrapped in a SingleEvent, and the recipe is published to recipeRelay.
 */
package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorViewModel;

import app.icons.SingleEvent;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlavorSelectedListener extends Lambda<kotlin.Unit> implements Function1<FlavorModel.Flavor, kotlin.Unit> {
    public final CalculatorFragment owner;

    public FlavorSelectedListener(CalculatorFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(FlavorModel.Flavor obj) {
        FlavorModel.Flavor flavor = (FlavorModel.Flavor) obj;
        Intrinsics.checkNotNullParameter(flavor, "flavor");
        CalculatorFragment calculatorFragment = this.owner;
        int defaultIndex = CalculatorFragment.DEFAULT_INDEX;
        CalculatorViewModel viewModel = calculatorFragment.getCalculatorViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(flavor, "userFlavor");
        // When there is no current recipe, the selection is dropped.
        EJuiceRecipe recipe = viewModel.currentRecipe;
        if (recipe != null) {
            Iterator<FlavorModel.Flavor> it = recipe.getFlavors().iterator();
            int index = 0;
            // look for a flavor with the same name and brand
            while (true) {
                if (!it.hasNext()) {
                    // -1 marks that no match was found. Otherwise, index holds the position of the
                    // match.
                    index = -1;
                    break;
                }
                FlavorModel.Flavor next = it.next();
                // areEqual treats two nulls as equal, so two flavors that both lack a brand match
                // on name alone.
                if (Intrinsics.areEqual(next.getName(), flavor.getName()) && Intrinsics.areEqual(next.getBrand(), flavor.getBrand())) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                // A match is handed to replaceFlavor, which receives the flavor but not the index
                // found here.
                viewModel.replaceFlavor(flavor);
            } else {
                recipe.getFlavors().add(flavor);
                // The list is changed before it is published, so observers see the appended
                // flavor.
                viewModel.flavorsLive.setValue(new SingleEvent<>(recipe.getFlavors()));
                viewModel.recipeRelay.accept(recipe);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
