/*
 * The Hilt component implements this; the base calls inject once.
 */
package app.batch;

/**
 * Callback receiving a ReadyBatchesFragment instance.
 */
public interface ReadyBatchesFragmentInjector {
    void inject(ReadyBatchesFragment fragment);
}
