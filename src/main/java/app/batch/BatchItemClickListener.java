package app.batch;

import android.view.View;

/**
 * Reports the clicked row's batch to the adapter's listener.
 */
public final class BatchItemClickListener implements View.OnClickListener {

    public final BatchListAdapter adapter;

    public final BatchRowViewHolder holder;

    public BatchItemClickListener(BatchListAdapter adapter, BatchRowViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Position is read at click time; a row no longer bound reports no valid position, and
        // its tap is ignored.
        int position = this.holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.listener.onBatchClick(adapter.batches.get(position));
    }
}
