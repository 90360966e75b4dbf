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
        // now; a row no longer bound (NO_POSITION) ignores the press.
        int position = this.holder.getAdapterPosition();
        if (position < 0) {
            return true;
        }
        recipeAdapter.listener.onRecipeLongClicked(recipeAdapter.recipes.get(position));
        return true;
    }
}
