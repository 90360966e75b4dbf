// Stand-in for androidx.room.CoroutinesRoom of room-ktx 2.3.0, which is not served. It keeps the one
// member the DAOs call: execute(db, inTransaction, callable) runs the callable off the main thread on
// Dispatchers.IO, inside a database transaction when inTransaction is true.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            return withContext(Dispatchers.IO) {
                if (inTransaction) db.runInTransaction(callable) else callable.call()
            }
        }
    }
}
