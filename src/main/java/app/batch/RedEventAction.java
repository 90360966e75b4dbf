/*
 * Handles a dialog result Bundle by building a BatchRestoreAction over a RestoreHost of the
 * fragment and running it.
 */
package app.batch;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog answer of the delete confirmation shown by BatchesListFragment. The red button confirms the delete: the batch whose id is in the extras is deleted.
 */
public final class RedEventAction extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final BatchesListFragment fragment;

    public RedEventAction(BatchesListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        // A new action is built on every call, and its Unit result is passed back unchanged.
        return new BatchRestoreAction(new BatchesListFragment.RestoreHost(this.fragment)).invoke(bundle);
    }
}
