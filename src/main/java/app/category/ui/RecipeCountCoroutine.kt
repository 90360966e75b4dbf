/*
 * Fills in one category row's recipe label by looking up the recipes of the category at the given
 * position, and hides the label when there are none.
 */
package app.category.ui

import android.view.View
import android.widget.TextView
import com.taldarel.ejuicemasterdiy.R
import java.util.Locale

internal suspend fun bindRecipeCount(adapter: CategoryAdapter, position: Int, holder: RowViewHolder) {
    val recipes = adapter.model.getRecipesInCategoryByName(adapter.categories[position].id)
    if (recipes.isNotEmpty()) {
        holder.itemView.findViewById<TextView>(R.id.tvRecipes).text = String.format(
            Locale.getDefault(),
            "%d %s",
            recipes.size,
            if (recipes.size > 1) "Recipes" else "Recipe"
        )
        holder.itemView.findViewById<TextView>(R.id.tvRecipes).visibility = View.VISIBLE
    } else {
        // GONE also removes the label from the layout, so the row takes no space for it.
        holder.itemView.findViewById<TextView>(R.id.tvRecipes).visibility = View.GONE
    }
}
