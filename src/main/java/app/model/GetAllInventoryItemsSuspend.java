/*
 * Coroutine body that loads every row of the inventory table through Room and returns the rows as
 * InventoryItem objects, rebuilding both dates from stored epoch milliseconds. invoke creates a
 * fresh instance bound to the caller's continuation and runs invokeSuspend at once. The body has
 * no suspension points, so it finishes in that single call and occupies the running thread for the
 * whole query.
 */
package app.model;

import android.database.Cursor;

import app.db.dao.InventoryDaoImpl;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.taldarel.ejuicemasterdiy.model.InventoryModel$getAllNonPaginated$2", f = "InventoryModel.kt", l = {}, m = "invokeSuspend")
public final class GetAllInventoryItemsSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Source of the database whose inventory DAO is queried; create and invoke pass it on to each
    // new instance.
    public final InventoryModel inventoryModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in from a resumed continuation before any work starts.
        kotlin.ResultKt.throwOnFailure(result);
        // The cast lets the body use the DAO's database and converters fields directly, and a DAO
        // of any other type throws ClassCastException.
        InventoryDaoImpl inventoryDaoImpl = (InventoryDaoImpl) this.inventoryModel.database.getInventoryDao();
        Objects.requireNonNull(inventoryDaoImpl);
        // The query takes zero bind arguments. It is acquired from Room's pool and must be
        // released, which the finally block does.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory", 0);
        // Room throws here if called inside a suspending transaction on this thread, which stops
        // this blocking read from deadlocking it.
        inventoryDaoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(inventoryDaoImpl.database, query, false, null);
        try {
            // Column indexes are resolved once by name before the loop, and any missing column
            // throws instead of reading the wrong data.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int brandIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "brand");
            int amountMlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "amountMl");
            int addedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "addedDate");
            int lastUpdatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedDate");
            // The list is sized to the row count so it does not grow while rows are added.
            ArrayList<InventoryItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                String brand = cursor.getString(brandIndex);
                int amountMl = cursor.getInt(amountMlIndex);
                long addedDateMillis = cursor.getLong(addedDateIndex);
                Objects.requireNonNull(inventoryDaoImpl.converters);
                // The date conversion is done inline as epoch milliseconds, matching
                // DateSerializer's format; the converters check only requires that object to
                // exist.
                Date addedDate = new Date(addedDateMillis);
                long lastUpdatedDateMillis = cursor.getLong(lastUpdatedDateIndex);
                Objects.requireNonNull(inventoryDaoImpl.converters);
                items.add(new InventoryItem(id, name, brand, amountMl, addedDate, new Date(lastUpdatedDateMillis)));
            }
            // An empty table yields an empty list, not null.
            return items;
        } finally {
            // The cursor is closed and the query released even when reading a row throws, so
            // neither leaks.
            cursor.close();
            query.release();
        }
    }

    // The arity of 2 matches the Function2 signature of scope plus continuation.
    public GetAllInventoryItemsSuspend(InventoryModel inventoryModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.inventoryModel = inventoryModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GetAllInventoryItemsSuspend(this.inventoryModel, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A fresh instance runs with Unit as its input result, and because nothing suspends, the
        // returned value is the finished list.
        return new GetAllInventoryItemsSuspend(this.inventoryModel, completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
