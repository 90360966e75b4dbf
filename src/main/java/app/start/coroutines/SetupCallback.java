/*
 * Declares one injection hook that takes a SetupDatabaseFragment.
 */
package app.start.coroutines;

public interface SetupCallback {
    void inject(SetupDatabaseFragment mSetupDatabaseFragment);
}
