package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.google.gson.Gson;

/**
 * Room-generated access to the {@code recipe} table.
 */
@SuppressWarnings("all")
public final class RecipeDaoImpl implements RecipeDao {
  public final k.u.j_2 __db;

  public final k.u.e<EJuiceRecipe> __insertionAdapterOfEJuiceRecipe;

  public final k.u.d_2<EJuiceRecipe> __deletionAdapterOfEJuiceRecipe;

  public final k.u.d_2<EJuiceRecipe> __updateAdapterOfEJuiceRecipe;

  public final k.u.u __preparedStmtOfDeleteAll;

  /**
   * Shared converters used when mapping recipe rows from the cursor.
   */
  public final TypeConverters converters = new TypeConverters();

  public RecipeDaoImpl(k.u.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfEJuiceRecipe = new k.u.e<com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe>(__db) {
      @Override
      public String b() {
        // An id of 0 becomes NULL through nullif so SQLite generates the key; OR ABORT stops on a
        // duplicate id.
        return "INSERT OR ABORT INTO `recipe` (`id`,`category_id`,`sortorder`,`name`,`note`,`nic_base_vg_percentage`,`nic_base_pg_percentage`,`nic_base_strength`,`vg_percentage`,`pg_percentage`,`nic_strength`,`amount_ml`,`steep_days`,`flavors_json`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(k.w.a.f.f stmt, EJuiceRecipe value) {
        stmt.e.bindLong(1, value.getId());
        stmt.e.bindLong(2, value.getCategory_id());
        stmt.e.bindLong(3, value.getSortorder());
        if (value.getName() == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindString(4, value.getName());
        }
        if (value.getNote() == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.getNote());
        }
        // Percentages, strengths and amount are bound as doubles, and read back as floats, so they
        // need not be whole numbers.
        stmt.e.bindDouble(6, value.getNicBaseVgPercentage());
        stmt.e.bindDouble(7, value.getNicBasePgPercentage());
        stmt.e.bindDouble(8, value.getNicBaseStrength());
        stmt.e.bindDouble(9, value.getVgPercentage());
        stmt.e.bindDouble(10, value.getPgPercentage());
        stmt.e.bindDouble(11, value.getNicStrength());
        stmt.e.bindDouble(12, value.getAmountMl());
        stmt.e.bindLong(13, value.getSteepDays());
        // flavors are stored as a JSON array
        final String _tmp;
        // A new Gson instance is built per bind; the resulting string always fills column 14, so a
        // null flavor list is stored as the JSON text "null", not SQL NULL.
        _tmp = new Gson().toJson(value.getFlavors());
        stmt.e.bindString(14, _tmp);
      }
    };
    this.__deletionAdapterOfEJuiceRecipe = new k.u.d_2<com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `recipe` WHERE `id` = ?";
      }

      @Override
      public void d(k.w.a.f.f stmt, EJuiceRecipe value) {
        stmt.e.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEJuiceRecipe = new k.u.d_2<com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe>(__db) {
      @Override
      public String b() {
        // Fifteen parameters: the fourteen columns in SET order, then the id for WHERE.
        return "UPDATE OR ABORT `recipe` SET `id` = ?,`category_id` = ?,`sortorder` = ?,`name` = ?,`note` = ?,`nic_base_vg_percentage` = ?,`nic_base_pg_percentage` = ?,`nic_base_strength` = ?,`vg_percentage` = ?,`pg_percentage` = ?,`nic_strength` = ?,`amount_ml` = ?,`steep_days` = ?,`flavors_json` = ? WHERE `id` = ?";
      }

      @Override
      public void d(k.w.a.f.f stmt, EJuiceRecipe value) {
        stmt.e.bindLong(1, value.getId());
        stmt.e.bindLong(2, value.getCategory_id());
        stmt.e.bindLong(3, value.getSortorder());
        if (value.getName() == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindString(4, value.getName());
        }
        if (value.getNote() == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.getNote());
        }
        stmt.e.bindDouble(6, value.getNicBaseVgPercentage());
        stmt.e.bindDouble(7, value.getNicBasePgPercentage());
        stmt.e.bindDouble(8, value.getNicBaseStrength());
        stmt.e.bindDouble(9, value.getVgPercentage());
        stmt.e.bindDouble(10, value.getPgPercentage());
        stmt.e.bindDouble(11, value.getNicStrength());
        stmt.e.bindDouble(12, value.getAmountMl());
        stmt.e.bindLong(13, value.getSteepDays());
        // flavors are stored as a JSON array
        final String _tmp;
        _tmp = new Gson().toJson(value.getFlavors());
        stmt.e.bindString(14, _tmp);
        // Binds the WHERE id last, after all SET values, matching the parameter order in the SQL.
        stmt.e.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new k.u.u(__db) {
      @Override
      public String b() {
        // Deletes all recipes regardless of category.
        final String _query = "DELETE FROM recipe";
        return _query;
      }
    };
  }
}
