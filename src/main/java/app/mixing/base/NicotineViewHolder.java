/*
 * Holder class that onBindViewHolder pairs with NicBaseRow rows; it stores only the view.
 */
package app.mixing.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NicotineViewHolder extends RecyclerView.ViewHolder {
   public NicotineViewHolder(View itemView) {
      super(itemView);
   }
}
