package app.batch;

/**
 * Callback receiving a FirstRequestFragment instance.
 */
public interface FirstRequestListener {
    void inject(FirstRequestFragment recipeRequestFragment);
}
