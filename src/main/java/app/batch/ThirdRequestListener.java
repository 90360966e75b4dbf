package app.batch;

/**
 * Callback receiving a ThirdRequestFragment instance.
 */
public interface ThirdRequestListener {
    void inject(ThirdRequestFragment recipeRequestFragment);
}
