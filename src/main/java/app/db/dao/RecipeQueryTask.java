/*
 * Runs a prepared recipe query and turns each cursor row into an EJuiceRecipe, returning the list
 * in cursor order. Column positions are resolved by name once before the loop, and scalar columns
 * are read with the getter matching their Java type. The flavors column is decoded from JSON by
 * the DAO's flavorsConverter. The cursor is closed and the query released in finally, whether
 * mapping succeeds or throws.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static androidx.room.util.DBUtil.query;

public class RecipeQueryTask implements java.util.concurrent.Callable {
  public final RecipeDaoImpl database;

  public final RoomSQLiteQuery query;

  public RecipeQueryTask(RecipeDaoImpl this$0, RoomSQLiteQuery _statement) {
    super();
    this.database = this$0;
    this.query = _statement;
  }

  @Override
  public java.util.ArrayList call() {
    final Cursor _cursor = query(database.database, query, false, null);
    try {
      // Resolving every index up front means a missing column fails before any row is built, and
      // the column order of SELECT * does not matter.
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfSortorder = getColumnIndexOrThrow(_cursor, "sortorder");
      final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNote = getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfNicBaseVgPercentage = getColumnIndexOrThrow(_cursor, "nic_base_vg_percentage");
      final int _cursorIndexOfNicBasePgPercentage = getColumnIndexOrThrow(_cursor, "nic_base_pg_percentage");
      final int _cursorIndexOfNicBaseStrength = getColumnIndexOrThrow(_cursor, "nic_base_strength");
      final int _cursorIndexOfVgPercentage = getColumnIndexOrThrow(_cursor, "vg_percentage");
      final int _cursorIndexOfPgPercentage = getColumnIndexOrThrow(_cursor, "pg_percentage");
      final int _cursorIndexOfNicStrength = getColumnIndexOrThrow(_cursor, "nic_strength");
      final int _cursorIndexOfAmountMl = getColumnIndexOrThrow(_cursor, "amount_ml");
      final int _cursorIndexOfSteepDays = getColumnIndexOrThrow(_cursor, "steep_days");
      final int _cursorIndexOfFlavorsJson = getColumnIndexOrThrow(_cursor, "flavors_json");
      // Sized to the row count so the list does not grow while filling.
      final java.util.ArrayList<EJuiceRecipe> _result = new java.util.ArrayList<EJuiceRecipe> (_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EJuiceRecipe _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCategoryId;
        // category_id links the recipe to a category row; it is the same column the
        // non-empty-categories query in CategoryDaoImpl searches.
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final int _tmpSortorder;
        _tmpSortorder = _cursor.getInt(_cursorIndexOfSortorder);
        final java.lang.String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final java.lang.String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final float _tmpNicBaseVgPercentage;
        _tmpNicBaseVgPercentage = _cursor.getFloat(_cursorIndexOfNicBaseVgPercentage);
        final float _tmpNicBasePgPercentage;
        _tmpNicBasePgPercentage = _cursor.getFloat(_cursorIndexOfNicBasePgPercentage);
        final float _tmpNicBaseStrength;
        _tmpNicBaseStrength = _cursor.getFloat(_cursorIndexOfNicBaseStrength);
        final float _tmpVgPercentage;
        _tmpVgPercentage = _cursor.getFloat(_cursorIndexOfVgPercentage);
        final float _tmpPgPercentage;
        _tmpPgPercentage = _cursor.getFloat(_cursorIndexOfPgPercentage);
        final float _tmpNicStrength;
        _tmpNicStrength = _cursor.getFloat(_cursorIndexOfNicStrength);
        final float _tmpAmountMl;
        _tmpAmountMl = _cursor.getFloat(_cursorIndexOfAmountMl);
        final int _tmpSteepDays;
        _tmpSteepDays = _cursor.getInt(_cursorIndexOfSteepDays);
        final java.util.List<FlavorModel.Flavor> _tmpFlavors;
        final java.lang.String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFlavorsJson);
        // The flavors are stored as one JSON string per recipe and decoded row by row by the DAO's
        // converter. An exception there aborts the whole read, and the finally block still cleans
        // up.
        _tmpFlavors = database.flavorsConverter.jsonToFlavors(_tmp);
        // Arguments must follow the constructor's parameter order. Ids, sort order and steep days
        // are whole numbers while the other numeric fields are floats, so swapping two neighbours
        // of the same type would compile but misplace data.
        _item = new EJuiceRecipe(_tmpId,_tmpCategoryId,_tmpSortorder,_tmpName,_tmpNote,_tmpNicBaseVgPercentage,_tmpNicBasePgPercentage,_tmpNicBaseStrength,_tmpVgPercentage,_tmpPgPercentage,_tmpNicStrength,_tmpAmountMl,_tmpSteepDays,_tmpFlavors);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query to Room's pool, so the caller must not reuse it after this
      // call.
      query.release();
    }
  }
}
