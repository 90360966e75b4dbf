package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the recipe query into an EJuiceRecipe; each call() runs the query once and
 * returns a fully built list.
 */
public class RecipeListCallableA implements Callable<List<EJuiceRecipe>> {
    public final k.u.r_2 statement;

    public final RecipeDaoImpl database;

    public RecipeListCallableA(RecipeDaoImpl database, k.u.r_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public List<EJuiceRecipe> call() {
        // The query runs without cancellation support (null signal) and with the false flag passed
        // through unchanged.
        Cursor cursor = k.u.z.b.b(database.database, statement, false, null);
        try {
            // Column positions are looked up by name once before the loop, so the query's column
            // order may change without breaking the mapping.
            int idIndex = k.o.i0.a.j(cursor, "id");
            int categoryIdIndex = k.o.i0.a.j(cursor, "category_id");
            int sortorderIndex = k.o.i0.a.j(cursor, "sortorder");
            int nameIndex = k.o.i0.a.j(cursor, "name");
            int noteIndex = k.o.i0.a.j(cursor, "note");
            int nicBaseVgIndex = k.o.i0.a.j(cursor, "nic_base_vg_percentage");
            int nicBasePgIndex = k.o.i0.a.j(cursor, "nic_base_pg_percentage");
            int nicBaseStrengthIndex = k.o.i0.a.j(cursor, "nic_base_strength");
            int vgPercentageIndex = k.o.i0.a.j(cursor, "vg_percentage");
            int pgPercentageIndex = k.o.i0.a.j(cursor, "pg_percentage");
            int nicStrengthIndex = k.o.i0.a.j(cursor, "nic_strength");
            int amountMlIndex = k.o.i0.a.j(cursor, "amount_ml");
            int steepDaysIndex = k.o.i0.a.j(cursor, "steep_days");
            int flavorsJsonIndex = k.o.i0.a.j(cursor, "flavors_json");
            // Capacity is presized to the row count; an empty result yields an empty list, never
            // null.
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
                final float nicBaseVgPercentage;
                // Percentages and strengths are read as floats, so fractional values survive the
                // round trip.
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
                _tmp = cursor.getString(flavorsJsonIndex);
                final List<FlavorModel.Flavor> flavors;
                // The flavor list is stored as one text column and rebuilt here by the converter.
                flavors = database.flavorsConverter.toFlavorList(_tmp);
                final EJuiceRecipe _item = new EJuiceRecipe(id,categoryId,sortorder,name,note,nicBaseVgPercentage,nicBasePgPercentage,nicBaseStrength,vgPercentage,pgPercentage,nicStrength,amountMl,steepDays,flavors);
                result.add(_item);
            }
            return result;
        } finally {
            // Closing the cursor and then calling r() on the statement happens even when mapping
            // throws, so neither is left open.
            cursor.close();
            statement.r();
        }
    }
}
