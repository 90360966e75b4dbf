/*
 * Runs a prepared Room query over recipe rows and maps each row to an EJuiceRecipe, returning the
 * complete list when called. Column positions are resolved by name before the loop, each row is
 * then read column by column, and the flavor list is rebuilt from JSON text through the owning
 * DAO's flavorsConverter. The query object is released when the call finishes, so one instance
 * serves one call.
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

public class RecipeListCallableB implements Callable<List<EJuiceRecipe>> {
    public final RoomSQLiteQuery statement;

    public final RecipeDaoImpl database;

    public RecipeListCallableB(RecipeDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public List<EJuiceRecipe> call() {
        // Executes the bound query on the DAO's Room database with no cancellation signal.
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result has no column of that
            // name, so a narrower SELECT fails before any row is mapped.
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
            // Sized to the row count; a query that matches nothing returns an empty list rather
            // than null.
            final List<EJuiceRecipe> result = new ArrayList<EJuiceRecipe>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = cursor.getLong(idIndex);
                final long _tmpCategoryId;
                _tmpCategoryId = cursor.getLong(categoryIdIndex);
                final int _tmpSortorder;
                _tmpSortorder = cursor.getInt(sortorderIndex);
                final String _tmpName;
                _tmpName = cursor.getString(nameIndex);
                final String _tmpNote;
                _tmpNote = cursor.getString(noteIndex);
                // These percentages, strengths and the amount are floats, so a stored 70 comes
                // back as 70.0f; sortorder and steep_days are read as ints.
                final float _tmpNicBaseVgPercentage;
                _tmpNicBaseVgPercentage = cursor.getFloat(nicBaseVgIndex);
                final float _tmpNicBasePgPercentage;
                _tmpNicBasePgPercentage = cursor.getFloat(nicBasePgIndex);
                final float _tmpNicBaseStrength;
                _tmpNicBaseStrength = cursor.getFloat(nicBaseStrengthIndex);
                final float _tmpVgPercentage;
                _tmpVgPercentage = cursor.getFloat(vgPercentageIndex);
                final float _tmpPgPercentage;
                _tmpPgPercentage = cursor.getFloat(pgPercentageIndex);
                final float _tmpNicStrength;
                _tmpNicStrength = cursor.getFloat(nicStrengthIndex);
                final float _tmpAmountMl;
                _tmpAmountMl = cursor.getFloat(amountMlIndex);
                final int _tmpSteepDays;
                _tmpSteepDays = cursor.getInt(steepDaysIndex);
                final String _tmp;
                // The flavor list is stored as JSON text and parsed by the DAO's converter; an
                // exception there leaves call() without a result.
                _tmp = cursor.getString(flavorsJsonIndex);
                final List<FlavorModel.Flavor> _tmpFlavors;
                _tmpFlavors = database.flavorsConverter.jsonToFlavors(_tmp);
                // Arguments must stay in the EJuiceRecipe constructor's order, since several
                // neighbouring floats would compile in the wrong positions.
                final EJuiceRecipe _item = new EJuiceRecipe(_tmpId,_tmpCategoryId,_tmpSortorder,_tmpName,_tmpNote,_tmpNicBaseVgPercentage,_tmpNicBasePgPercentage,_tmpNicBaseStrength,_tmpVgPercentage,_tmpPgPercentage,_tmpNicStrength,_tmpAmountMl,_tmpSteepDays,_tmpFlavors);
                result.add(_item);
            }
            return result;
        } finally {
            // The finally block closes the cursor on every exit path, and release() then returns
            // the query to Room's pool, so this instance answers a single call.
            cursor.close();
            statement.release();
        }
    }
}
