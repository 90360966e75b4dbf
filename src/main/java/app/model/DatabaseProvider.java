/*
 * Wraps one non-null EJuiceDatabase in a final field so it can be passed around as a single
 * dependency.
 */
package app.model;

import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseProvider {
    public final EJuiceDatabase database;

    public DatabaseProvider(EJuiceDatabase eJuiceDatabase) {
        Intrinsics.checkNotNullParameter(eJuiceDatabase, "database");
        this.database = eJuiceDatabase;
    }
}
