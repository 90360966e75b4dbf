/*
 * Handles a dialog result Bundle by building a SelectBatchAction over a SelectHost of the fragment
 * and running it.
 */
package app.batch;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog answer of the delete confirmation shown by BatchesListFragment. Closing the dialog keeps the batch: its swiped row is drawn again.
 */
public final class CloseEventAction extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final BatchesListFragment fragment;

    public CloseEventAction(BatchesListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        // A new action is built on every call, and its Unit result is passed back unchanged.
        return new SelectBatchAction(new BatchesListFragment.SelectHost(this.fragment)).invoke(bundle);
    }
}
