/*
 * Turns a press on a recipe row's drag handle into a drag request to the adapter's listener.
 */
package app.recipe.edit;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DragHandleTouchListener implements View.OnTouchListener {
   public final RecipeViewHolder holder;
   public final RecipeAdapter adapter;

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
      // start dragging as soon as the handle is pressed down
      if (motionEvent.getAction() == 0) {
         this.adapter.listener.onStartDrag(this.holder);
      }

      // Returning false leaves the event unconsumed, so the view still receives it.
      return false;
   }

   public DragHandleTouchListener(RecipeAdapter adapter, RecipeViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
