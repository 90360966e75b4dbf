package app.batch;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.batch.BatchFragment;

import app.presentation.BatchDeleteRequestedCoroutine;
import app.presentation.BatchEditPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs on a confirmed delete: it starts the presenter's delete coroutine on the main dispatcher
 * and ignores the bundle.
 */
public final class BatchFragmentResultHandler extends Lambda implements Function1<Bundle, Unit> {
    public final BatchFragment.ConfirmHandler handler;

    public BatchFragmentResultHandler(BatchFragment.ConfirmHandler handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public Unit invoke(Bundle it) {
        BatchEditPresenter presenter = handler.this$0.presenter;
        // Arguments 2 and null fill in defaults for the omitted launch parameters.
        m.a.r.a.D(presenter.scope, Dispatchers.getMain(), null, new BatchDeleteRequestedCoroutine(presenter, null), 2, null);
        return Unit.INSTANCE;
    }
}
