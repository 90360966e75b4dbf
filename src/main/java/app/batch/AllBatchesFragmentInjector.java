/*
 * The Hilt component implements this; the base calls inject once.
 */
package app.batch;

/**
 * Callback receiving a AllBatchesFragment instance.
 */
public interface AllBatchesFragmentInjector {
    void inject(AllBatchesFragment fragment);
}
