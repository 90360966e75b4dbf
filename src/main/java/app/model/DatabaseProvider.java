package app.model;

import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase;

import o.p.b.j_2;

/**
 * Holds the database instance passed in at construction; the field never changes afterwards.
 */
public final class DatabaseProvider {
    public final EJuiceDatabase database;

    public DatabaseProvider(EJuiceDatabase eJuiceDatabase) {
        j_2.e(eJuiceDatabase, "database");
        this.database = eJuiceDatabase;
    }
}
