/*
 * Holder class that onBindViewHolder pairs with MlRow rows; it stores only the view.
 */
package app.mixing.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VegetableGlycerineViewHolder extends RecyclerView.ViewHolder {
   public VegetableGlycerineViewHolder(View itemView) {
      super(itemView);
   }
}
