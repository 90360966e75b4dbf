/*
 * Forwards a row tap by pushing the recipe captured at bind time into the adapter's clickRelay.
 */
package app.picker.coroutines;

import android.view.View;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

public final class RecipeClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is made; a rebind installs a new listener instead of changing this
     * one.
     */
    public final EJuiceRecipe recipe;
    public final RecipeAdapter adapter;

    public RecipeClickListener(EJuiceRecipe recipe, RecipeAdapter adapter, RecipeAdapter.RecipeViewHolder holder) {
        this.recipe = recipe;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickRelay.accept(recipe);
    }
}
