package app.recipe.edit;

import android.view.View;

/**
 * Reports the recipe under a long-pressed row and always consumes the event.
 */
public final class RecipeLongClickListener implements View.OnLongClickListener {
    public final RecipeAdapter adapter;
    public final RecipeViewHolder holder;

    public RecipeLongClickListener(RecipeAdapter recipeAdapter, RecipeViewHolder recipeViewHolder) {
        this.adapter = recipeAdapter;
        this.holder = recipeViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecipeAdapter recipeAdapter = this.adapter;
        // The holder's current adapter position is used, so the recipe matches the row as it is
        // now; a position of NO_POSITION would make get throw.
        recipeAdapter.listener.onRecipeLongClicked(recipeAdapter.recipes.get(this.holder.getAdapterPosition()));
        return true;
    }
}
