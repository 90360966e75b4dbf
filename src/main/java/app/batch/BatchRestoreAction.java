/*
 * Takes a Bundle, reads a batch id from it under the outer fragment's itemIdKey, finds the first
 * batch with that id in the adapter's current list, and launches deleteBatch for it in the view
 * model's coroutine scope. A null bundle, a missing adapter or list, or no matching id makes it do
 * nothing. It always returns Unit.
 */
package app.batch;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;
import com.taldarel.ejuicemasterdiy.view.batch.BatchesListViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class BatchRestoreAction extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final BatchesListFragment.RestoreHost fragment;

    public BatchRestoreAction(BatchesListFragment.RestoreHost batchesListFragment) {
        // 1 is the function's arity: it takes one argument.
        super(1);
        this.fragment = batchesListFragment;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        if (bundle != null) {
            // getLong gives 0 when the key is absent, so in that case only a batch with id 0 would
            // match.
            long j = bundle.getLong(fragment.outer.itemIdKey);
            BatchListAdapter adapter = fragment.outer.adapter;
            if (adapter != null) {
                List<EJuiceBatch> batches = adapter.batches;
                if (batches != null) {
                    EJuiceBatch batch = null;
                    for (EJuiceBatch candidate : batches) {
                        if (candidate.getId() == j) {
                            batch = candidate;
                            break;
                        }
                    }
                    if (batch != null) {
                        BatchesListViewModel viewModel = fragment.outer.getBatchesListViewModel();
                        EJuiceBatch found = batch;
                        // The coroutine is bound to the view model's lifetime and is cancelled
                        // when that is cleared; found is a final copy so the lambda can capture
                        // it.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteBatchCoroutineKt.deleteBatch(viewModel, found, continuation));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
