package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style DAO for shopping_list_item. Each adapter binds columns in the same order as its SQL
 * text.
 */
public final class ShoppingListDaoImpl implements ShoppingListDao {
    public final k.u.j_2 database;

    public final k.u.e<ShoppingListItem> insertAdapter;

    public final TypeConverters dateConverter = new TypeConverters();

    public final k.u.d_2<ShoppingListItem> updateAdapter;

    public final k.u.u deleteByNameBrandStatement;

    public final k.u.u clearTickedStatement;

    public final k.u.u clearAllStatement;

    public ShoppingListDaoImpl(k.u.j_2 _database) {
        this.database = _database;
        this.insertAdapter = new k.u.e(_database) {
            @Override
            public String b() {
                // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign a new
                // autoincrement id. Any nonzero id is inserted as is and aborts if it clashes with
                // an existing row.
                return "INSERT OR ABORT INTO `shopping_list_item` (`id`,`name`,`brand`,`notes`,`amount`,`uom`,`addedDate`,`ticked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void d(k.w.a.f.f statement, Object entity) {
                ShoppingListItem value = (ShoppingListItem) entity;
                statement.e.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.getName());
                }
                if (value.getBrand() == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.getBrand());
                }
                if (value.getNotes() == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, value.getNotes());
                }
                statement.e.bindLong(5, value.getAmount());
                if (value.getUom() == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, value.getUom());
                }
                long _tmp;
                // The date is stored as a long timestamp produced by TypeConverters.
                _tmp = dateConverter.dateToTimestamp(value.getDate());
                statement.e.bindLong(7, _tmp);
                long _tmp_1;
                // The boolean is stored as 1 or 0. clearTickedStatement relies on this with
                // "ticked != 0".
                _tmp_1 = (long) (value.getTicked() ? 1 : 0);
                statement.e.bindLong(8, _tmp_1);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new k.u.d_2(_database) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `shopping_list_item` SET `id` = ?,`name` = ?,`brand` = ?,`notes` = ?,`amount` = ?,`uom` = ?,`addedDate` = ?,`ticked` = ? WHERE `id` = ?";
            }

            @Override
            public void d(k.w.a.f.f statement, Object entity) {
                ShoppingListItem value = (ShoppingListItem) entity;
                // id is bound twice, once as the SET value and once, at index 9, for the WHERE
                // clause. An item whose id matches no row changes nothing.
                statement.e.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.getName());
                }
                if (value.getBrand() == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.getBrand());
                }
                if (value.getNotes() == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, value.getNotes());
                }
                statement.e.bindLong(5, value.getAmount());
                if (value.getUom() == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, value.getUom());
                }
                long _tmp;
                _tmp = dateConverter.dateToTimestamp(value.getDate());
                statement.e.bindLong(7, _tmp);
                long _tmp_1;
                _tmp_1 = (long) (value.getTicked() ? 1 : 0);
                statement.e.bindLong(8, _tmp_1);
                statement.e.bindLong(9, value.getId());
            }
        };
        this.deleteByNameBrandStatement = new k.u.u(_database) {
            @Override
            public String b() {
                String query = "DELETE FROM shopping_list_item WHERE name == ? AND brand == ?";
                return query;
            }
        };
        this.clearTickedStatement = new k.u.u(_database) {
            @Override
            public String b() {
                // Any nonzero value counts as ticked.
                String query = "DELETE FROM shopping_list_item WHERE ticked != 0";
                return query;
            }
        };
        this.clearAllStatement = new k.u.u(_database) {
            @Override
            public String b() {
                String query = "DELETE FROM shopping_list_item";
                return query;
            }
        };
    }

    /**
     * Runs inside a transaction. Without the l() call, g() would end the transaction without
     * committing.
     */
    public Object updateItem(final ShoppingListItem item, o.n.d_2<? super o.l_2> $completion) {
         return k.u.b.a(this.database, true, new Callable<o.l_2>() {
            @Override
            public o.l_2 call() {
                database.c();
                try {
                    updateAdapter.e(item);
                    database.l();
                    return o.l_2.a;
                } finally {
                    database.g();
                }
            }
        }, $completion);
    }
}
