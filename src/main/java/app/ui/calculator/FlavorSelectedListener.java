package app.ui.calculator;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorViewModel;

import app.icons.SingleEvent;

import java.util.Iterator;
import java.util.Objects;

import o.p.a.l_2;
import o.p.b.j_2;
import o.p.b.k_2;

/**
 * Adds a picked flavor to the current recipe, or replaces an existing flavor when one with the
 * same name and brand is found.
 */
public final class FlavorSelectedListener extends k_2 implements l_2<FlavorModel.Flavor, o.l_2> {
    public final CalculatorFragment.FlavorSelectedObserver owner;

    public FlavorSelectedListener(CalculatorFragment.FlavorSelectedObserver owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object e(Object obj) {
        FlavorModel.Flavor flavor = (FlavorModel.Flavor) obj;
        j_2.e(flavor, "flavor");
        CalculatorFragment calculatorFragment = this.owner.this$0;
        int defaultIndex = CalculatorFragment.DEFAULT_INDEX;
        CalculatorViewModel viewModel = calculatorFragment.getCalculatorViewModel();
        Objects.requireNonNull(viewModel);
        j_2.e(flavor, "userFlavor");
        // With no current recipe, the pick is ignored.
        EJuiceRecipe recipe = viewModel.currentRecipe;
        if (recipe != null) {
            Iterator<FlavorModel.Flavor> it = recipe.getFlavors().iterator();
            int index = 0;
            // look for a flavor with the same name and brand
            while (true) {
                if (!it.hasNext()) {
                    // An index of -1 means no flavor matched by both name and brand.
                    index = -1;
                    break;
                }
                FlavorModel.Flavor next = it.next();
                if (j_2.a(next.getName(), flavor.getName()) && j_2.a(next.getBrand(), flavor.getBrand())) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                // A match hands the new flavor to replaceFlavor instead of adding a duplicate.
                viewModel.replaceFlavor(flavor);
            } else {
                recipe.getFlavors().add(flavor);
                // After an append, the updated list is posted as a SingleEvent and the recipe is
                // pushed to the relay.
                viewModel.flavorsLive.j(new SingleEvent<>(recipe.getFlavors()));
                viewModel.recipeRelay.b(recipe);
            }
        }
        return o.l_2.a;
    }
}
