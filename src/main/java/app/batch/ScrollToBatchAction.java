/*
 * Given a non-null bundle, reads a batch id under the outer fragment's itemIdKey and asks the
 * adapter to rebind that batch's row. With a null bundle or no adapter it does nothing.
 */
package app.batch;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollToBatchAction extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final BatchesListFragment.ScrollHost fragment;

    public ScrollToBatchAction(BatchesListFragment.ScrollHost batchesListFragment) {
        super(1);
        this.fragment = batchesListFragment;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        if (bundle != null) {
            // A missing key reads as 0, so only a batch with id 0 would be refreshed.
            long j = bundle.getLong(fragment.outer.itemIdKey);
            BatchListAdapter adapter = fragment.outer.adapter;
            if (adapter != null) {
                adapter.notifyBatchChangedById(j);
            }
        }
        return Unit.INSTANCE;
    }
}
