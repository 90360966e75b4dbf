package app.recipe.callbacks;

/**
 * Empty marker interface for the batch screen, the view of BatchEditPresenter.
 */
public interface BatchView {
}
