/*
 * Executes a recipe query and builds one EJuiceRecipe per returned row, turning the flavors_json
 * column into a flavor list through the dao's converter. It is a Callable, so the recipe dao can
 * pass it to a coroutine or executor runner, where call performs the query and mapping. The query
 * is released at the end of call, so one instance is meant for one run.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RecipeListQuery implements Callable<java.util.List<? extends EJuiceRecipe>> {
    public final RecipeDaoImpl database;
    public final RoomSQLiteQuery query;

    @Override
    public java.util.List<? extends EJuiceRecipe> call() {
        // The cursor is opened here and closed in the finally block below, even when mapping
        // throws.
        Cursor cursor2 = DBUtil.query(this.database.database, this.query, false, null);
        ArrayList<EJuiceRecipe> list;
        try {
            // Every index is resolved by column name before the loop; if the query omits any of
            // the fourteen columns, this throws and no rows are mapped.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor2, "category_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor2, "sortorder");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor2, "note");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor2, "nic_base_vg_percentage");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor2, "nic_base_pg_percentage");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor2, "nic_base_strength");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor2, "vg_percentage");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor2, "pg_percentage");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor2, "nic_strength");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor2, "amount_ml");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "steep_days");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "flavors_json");
            // Capacity matches the cursor's row count, so adding rows never resizes the list.
            list = new ArrayList<>(cursor2.getCount());
            while (cursor2.moveToNext()) {
                long id = cursor2.getLong(columnIndexOrThrow);
                long categoryId = cursor2.getLong(columnIndexOrThrow2);
                int sortOrder = cursor2.getInt(columnIndexOrThrow3);
                String name = cursor2.getString(columnIndexOrThrow4);
                String note = cursor2.getString(columnIndexOrThrow5);
                // These values are read as floats, and a NULL in any of these columns comes back
                // as 0.
                float nicBaseVg = cursor2.getFloat(columnIndexOrThrow6);
                float nicBasePg = cursor2.getFloat(columnIndexOrThrow7);
                float nicBaseStrength = cursor2.getFloat(columnIndexOrThrow8);
                float vg = cursor2.getFloat(columnIndexOrThrow9);
                float pg = cursor2.getFloat(columnIndexOrThrow10);
                float nicStrength = cursor2.getFloat(columnIndexOrThrow11);
                float amountMl = cursor2.getFloat(columnIndexOrThrow12);
                int steepDays = cursor2.getInt(columnIndexOrThrow13);
                String flavorsJson = cursor2.getString(columnIndexOrThrow14);
                // The JSON is decoded row by row inside the scan, so a converter exception ends
                // the whole call, with the finally still closing and releasing.
                List<FlavorModel.Flavor> flavors = this.database.flavorsConverter.jsonToFlavors(flavorsJson);
                list.add(new EJuiceRecipe(id, categoryId, sortOrder, name, note, nicBaseVg, nicBasePg, nicBaseStrength, vg, pg, nicStrength, amountMl, steepDays, flavors));
            }
        } finally {
            // Release hands the query back to Room's pool; the query must not be used after this
            // point.
            cursor2.close();
            this.query.release();
        }
        // Reached only when the try finished normally, so list is always set.
        return list;
    }

    /**
     * Keeps the dao for its database and flavor converter and a query already bound by the caller.
     */
    public RecipeListQuery(RecipeDaoImpl recipeRoomDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = recipeRoomDao;
        this.query = roomSQLiteQuery;
    }
}
