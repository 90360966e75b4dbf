/*
 * The Hilt component implements this; the base calls inject once.
 */
package app.batch;

/**
 * Callback receiving a SteepingBatchesFragment instance.
 */
public interface SteepingBatchesFragmentInjector {
    void inject(SteepingBatchesFragment fragment);
}
