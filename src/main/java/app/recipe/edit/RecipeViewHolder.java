/*
 * A plain view holder that wraps a row view and adds no fields or behaviour of its own.
 */
package app.recipe.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeViewHolder extends RecyclerView.ViewHolder {
    public RecipeViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
