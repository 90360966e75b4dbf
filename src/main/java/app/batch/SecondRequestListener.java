package app.batch;

/**
 * Callback receiving a SecondRequestFragment instance.
 */
public interface SecondRequestListener {
    void inject(SecondRequestFragment recipeRequestFragment);
}
