/*
 * Stores the new notify-when-ready flag on the presenter's batch, and does nothing if there is no
 * batch.
 */
package app.presentation

internal suspend fun notifyWhenReadyValueChanged(
    presenter: BatchEditPresenter,
    notifyWhenReady: Boolean,
) {
    val batch = presenter.batch ?: return
    batch.notifyWhenReady = notifyWhenReady
    presenter.model.updateBatch(batch)
}
