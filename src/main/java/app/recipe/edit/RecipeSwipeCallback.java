/*
 * Lets the user reorder list rows by long-press drag and reports each step to a listener. Each
 * time a dragged row passes another, onMove sends both adapter positions to moveItem. When the
 * touch ends, clearView calls onDragReleased. Because swiping is turned off, user gestures do not
 * lead to onItemSwiped.
 */
package app.recipe.edit;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeSwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every move and the release. It is public and not final, so it can be replaced after
     * construction.
     */
    public RecipeSwipeListener listener;

    public interface RecipeSwipeListener {
        void moveItem(int fromPosition, int toPosition);

        void onDragReleased();

        void onItemSwiped(int position);
    }

    public RecipeSwipeCallback(RecipeSwipeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    // Items can be dragged up and down; swipe directions are declared but swiping is disabled below
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean isLongPressDragEnabled() {
        // Long-pressing a row starts a drag with no extra touch handling.
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        int adapterPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // Positions are passed on as the holders report them. getAdapterPosition gives NO_POSITION
        // (-1) for a holder whose position is still pending.
        this.listener.moveItem(adapterPosition, targetPosition);
        // Returning true tells ItemTouchHelper the move was applied, so the drag continues from
        // the target position.
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Fires once per finished interaction, after any number of moveItem calls.
        this.listener.onDragReleased();
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Sends the position the row held when the swipe completed.
        this.listener.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
