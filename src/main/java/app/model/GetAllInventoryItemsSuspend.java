package app.model;

import android.database.Cursor;

import app.db.dao.InventoryDaoImpl;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import o.p.b.j_2;

/**
 * Loads every inventory row into a list without paging.
 */
@o.n.j.a.e(c = "com.taldarel.ejuicemasterdiy.model.InventoryModel$getAllNonPaginated$2", f = "InventoryModel.kt", l = {}, m = "invokeSuspend")
public final class GetAllInventoryItemsSuspend extends o.n.j.a.i
        implements o.p.a.p_2<g.a.a0, o.n.d_2<? super List<? extends InventoryItem>>, Object> {
    public final InventoryModel inventoryModel;

    @Override
    public final Object h(Object result) {
        m.a.r.a.V(result);
        InventoryDaoImpl inventoryDaoImpl = (InventoryDaoImpl) this.inventoryModel.database.getInventoryDao();
        Objects.requireNonNull(inventoryDaoImpl);
        // The query takes 0 bound arguments, matching the count given here.
        k.u.r_2 query = k.u.r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory", 0);
        inventoryDaoImpl.database.b();
        Cursor cursor = k.u.z.b.b(inventoryDaoImpl.database, query, false, null);
        try {
            int idIndex = k.o.i0.a.j(cursor, "id");
            int nameIndex = k.o.i0.a.j(cursor, "name");
            int brandIndex = k.o.i0.a.j(cursor, "brand");
            int amountMlIndex = k.o.i0.a.j(cursor, "amountMl");
            int addedDateIndex = k.o.i0.a.j(cursor, "addedDate");
            int lastUpdatedDateIndex = k.o.i0.a.j(cursor, "lastUpdatedDate");
            // Presized to the row count so the list does not grow while filling.
            ArrayList<InventoryItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                String brand = cursor.getString(brandIndex);
                int amountMl = cursor.getInt(amountMlIndex);
                long addedDateMillis = cursor.getLong(addedDateIndex);
                Objects.requireNonNull(inventoryDaoImpl.converters);
                // Dates are stored as epoch milliseconds, e.g. 0 reads back as the epoch itself.
                Date addedDate = new Date(addedDateMillis);
                long lastUpdatedDateMillis = cursor.getLong(lastUpdatedDateIndex);
                Objects.requireNonNull(inventoryDaoImpl.converters);
                items.add(new InventoryItem(id, name, brand, amountMl, addedDate, new Date(lastUpdatedDateMillis)));
            }
            return items;
        } finally {
            cursor.close();
            query.r();
        }
    }

    public GetAllInventoryItemsSuspend(InventoryModel inventoryModel, o.n.d_2 completion) {
        super(2, completion);
        this.inventoryModel = inventoryModel;
    }

    @Override
    public final o.n.d_2<o.l_2> f(Object value, o.n.d_2<?> completion) {
        j_2.e(completion, "completion");
        // Makes a fresh instance per run so each call has its own completion.
        return (o.n.d_2<o.l_2>) (o.n.d_2) new GetAllInventoryItemsSuspend(this.inventoryModel, completion);
    }

    @Override // o.p.a.p_2
    public final Object d(Object scope, Object continuation) {
        o.n.d_2 completion = (o.n.d_2) continuation;
        j_2.e(completion, "completion");
        return new GetAllInventoryItemsSuspend(this.inventoryModel, completion).h(o.l_2.a);
    }
}
