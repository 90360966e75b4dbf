/*
 * Holder class that onBindViewHolder pairs with GramRow rows; it stores only the view.
 */
package app.mixing.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PropyleneGlycolViewHolder extends RecyclerView.ViewHolder {
   public PropyleneGlycolViewHolder(View itemView) {
      super(itemView);
   }
}
