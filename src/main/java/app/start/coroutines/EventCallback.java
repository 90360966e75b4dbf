/*
 * Declares one injection hook that takes a MixModeFragment.
 */
package app.start.coroutines;

public interface EventCallback {
    void inject(MixModeFragment fragment);
}
