/*
 * Reports a tap on a recipe row to the adapter's listener with the recipe at that row's current
 * position.
 */
package app.recipe.edit;

import android.view.View;

public final class RecipeClickListener implements View.OnClickListener {
   public final RecipeViewHolder holder;
   public final RecipeAdapter adapter;

   @Override
   public final void onClick(View view) {
      // The position is read at click time, so it follows moves; a negative value means the row
      // has no current position, and the click is ignored.
      int position = this.holder.getAdapterPosition();
      if (position < 0) {
         return;
      }
      this.adapter.listener.onRecipeClicked(this.adapter.recipes.get(position));
   }

   public RecipeClickListener(RecipeAdapter adapter, RecipeViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
