/*
 * Touch listener on a row's handle that starts a drag of that row through the adapter's
 * ItemTouchHelper.
 */
package app.category.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ItemHandleTouchListener implements View.OnTouchListener {
    public final CategoryAdapter adapter;
    public final RowViewHolder holder;

    public ItemHandleTouchListener(CategoryAdapter adapter, RowViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only action code 0 starts a drag.
        if (motionEvent.getAction() != 0) {
            return false;
        }
        this.adapter.itemTouchHelper.startDrag(this.holder);
        // Returns false in every case, so the touch event is never consumed.
        return false;
    }
}
