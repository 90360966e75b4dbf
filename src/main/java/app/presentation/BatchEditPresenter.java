/*
 * Holds the context, view and model for a batch edit screen's presenter, plus the batch being
 * edited, and inherits the cancellable coroutine scope from BasePresenter.
 */
package app.presentation;

import android.content.Context;

import app.model.EJuiceModel;
import app.recipe.callbacks.BatchView;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import kotlin.jvm.internal.Intrinsics;

public final  class BatchEditPresenter extends BasePresenter {

    public BatchEditPresenter(Context context, BatchView batchView, EJuiceModel eJuiceModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(batchView, "view");
        Intrinsics.checkNotNullParameter(eJuiceModel, "model");
        this.context = context;
        this.view = batchView;
        this.model = eJuiceModel;
    }

    public final Context context;
    public final BatchView view;
    public final EJuiceModel model;

    /**
     * The constructor does not set this, so it stays null until something assigns it.
     */
    public EJuiceBatch batch;
}
