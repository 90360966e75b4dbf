/*
 * Runs a prepared Room query over recipe rows and turns each row into an EJuiceRecipe, returning
 * the whole list when called. Column positions are found by name once, then every row is read
 * field by field, with the flavor list rebuilt from a JSON text column through the owning DAO's
 * flavorsConverter. The query object is released when the call ends, so each instance answers one
 * call.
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

public class RecipeListCallableA implements Callable<List<EJuiceRecipe>> {
    public final RoomSQLiteQuery statement;

    public final RecipeDaoImpl database;

    public RecipeListCallableA(RecipeDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public List<EJuiceRecipe> call() {
        // Executes the bound query on the DAO's Room database with no cancellation signal.
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so a
            // query selecting fewer columns fails before any row is mapped.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int sortorderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortorder");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int nicBaseVgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nic_base_vg_percentage");
            int nicBasePgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nic_base_pg_percentage");
            int nicBaseStrengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nic_base_strength");
            int vgPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vg_percentage");
            int pgPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pg_percentage");
            int nicStrengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nic_strength");
            int amountMlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_ml");
            int steepDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "steep_days");
            int flavorsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flavors_json");
            // Capacity is the row count; a query with no rows returns an empty list, not null.
            final List<EJuiceRecipe> result = new ArrayList<EJuiceRecipe>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id;
                id = cursor.getLong(idIndex);
                final long categoryId;
                categoryId = cursor.getLong(categoryIdIndex);
                final int sortorder;
                sortorder = cursor.getInt(sortorderIndex);
                final String name;
                name = cursor.getString(nameIndex);
                final String note;
                note = cursor.getString(noteIndex);
                // The percentages, strengths and amount are read as floats, so a stored 70 becomes
                // 70.0f, while sortorder and steep_days stay ints.
                final float nicBaseVgPercentage;
                nicBaseVgPercentage = cursor.getFloat(nicBaseVgIndex);
                final float nicBasePgPercentage;
                nicBasePgPercentage = cursor.getFloat(nicBasePgIndex);
                final float nicBaseStrength;
                nicBaseStrength = cursor.getFloat(nicBaseStrengthIndex);
                final float vgPercentage;
                vgPercentage = cursor.getFloat(vgPercentageIndex);
                final float pgPercentage;
                pgPercentage = cursor.getFloat(pgPercentageIndex);
                final float nicStrength;
                nicStrength = cursor.getFloat(nicStrengthIndex);
                final float amountMl;
                amountMl = cursor.getFloat(amountMlIndex);
                final int steepDays;
                steepDays = cursor.getInt(steepDaysIndex);
                final String _tmp;
                // flavors_json holds the flavor list as text; turning it into objects is left to
                // the converter, and anything it throws propagates out of call().
                _tmp = cursor.getString(flavorsJsonIndex);
                final List<FlavorModel.Flavor> flavors;
                flavors = database.flavorsConverter.jsonToFlavors(_tmp);
                // Arguments follow the EJuiceRecipe constructor's order; swapping two of the
                // adjacent float values would still compile but put them in the wrong properties.
                final EJuiceRecipe _item = new EJuiceRecipe(id,categoryId,sortorder,name,note,nicBaseVgPercentage,nicBasePgPercentage,nicBaseStrength,vgPercentage,pgPercentage,nicStrength,amountMl,steepDays,flavors);
                result.add(_item);
            }
            return result;
        } finally {
            // Closing the cursor and then calling release() on the statement happens even when mapping
            // throws, so neither is left open.
            cursor.close();
            // After release() Room may reuse this query object for other queries, so the same
            // instance should not be called again.
            statement.release();
        }
    }
}
