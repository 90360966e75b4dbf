/*
 * Turns a fragment result into a batch deletion request. When invoked, it ignores the Bundle and
 * launches deleteBatchRequested for the fragment's presenter on the main dispatcher.
 */
package app.batch;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.batch.BatchFragment;

import app.presentation.BatchDeleteRequestedCoroutineKt;
import app.presentation.BatchEditPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BatchFragmentResultHandler extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final BatchFragment handler;

    public BatchFragmentResultHandler(BatchFragment handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public Unit invoke(Bundle it) {
        BatchEditPresenter presenter = handler.presenter;
        // The work is launched in presenter.scope rather than run here, so invoke returns at once.
        // The coroutine is cancelled along with that scope.
        BuildersKt.launch(presenter.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> BatchDeleteRequestedCoroutineKt.deleteBatchRequested(scope, presenter, continuation));
        return Unit.INSTANCE;
    }
}
