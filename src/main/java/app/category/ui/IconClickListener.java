/*
 * Handles a click on one icon cell. It records the cell's position as the adapter's selection and
 * rebinds every cell so the highlight moves. Then it reports the position to the adapter's
 * listener.
 */
package app.category.ui;

import android.view.View;

public final class IconClickListener implements View.OnClickListener {
    public final IconPickerAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View it) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        this.adapter.listener.onIconSelected(this.position);
    }

    public IconClickListener(IconPickerAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
}
