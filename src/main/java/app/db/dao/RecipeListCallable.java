/*
 * Runs a prepared recipe query once and builds one EJuiceRecipe per result row, in the query's row
 * order. Column positions are looked up by name before the loop, and scalar columns are read
 * directly. The flavors_json text becomes a flavor list through the converter held by the owning
 * RecipeDaoImpl. The cursor is closed and the query released in a finally block, so an instance
 * cannot run twice.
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

public class RecipeListCallable implements Callable<List<EJuiceRecipe>> {
	public final RecipeDaoImpl dao;
	public final RoomSQLiteQuery statement;

	public RecipeListCallable(RecipeDaoImpl dao,RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public List<EJuiceRecipe> call() {
		// The false flag leaves the cursor uncopied, so rows stream from the live cursor until it
		// is closed below.
		final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
		try {
			// All fourteen columns must be present; a query that selects fewer throws here before
			// any row is read.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
			final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
			final int _cursorIndexOfNicBaseVgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "nic_base_vg_percentage");
			final int _cursorIndexOfNicBasePgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "nic_base_pg_percentage");
			final int _cursorIndexOfNicBaseStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "nic_base_strength");
			final int _cursorIndexOfVgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vg_percentage");
			final int _cursorIndexOfPgPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "pg_percentage");
			final int _cursorIndexOfNicStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "nic_strength");
			final int _cursorIndexOfAmountMl = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_ml");
			final int _cursorIndexOfSteepDays = CursorUtil.getColumnIndexOrThrow(_cursor, "steep_days");
			final int _cursorIndexOfFlavors = CursorUtil.getColumnIndexOrThrow(_cursor, "flavors_json");
			// Sized to the row count up front; an empty result gives an empty list, never null.
			final List<EJuiceRecipe> _result = new ArrayList<EJuiceRecipe>(_cursor.getCount());
			// The cursor starts before the first row, so the first call lands on row 0 and the
			// loop stops after the last row.
			while(_cursor.moveToNext()) {
				final EJuiceRecipe _item;
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				final long _tmpCategory_id;
				_tmpCategory_id = _cursor.getLong(_cursorIndexOfCategoryId);
				final int _tmpSortorder;
				_tmpSortorder = _cursor.getInt(_cursorIndexOfSortorder);
				final String _tmpName;
				// Name and note may be NULL and are kept as null; the numeric columns are read
				// without a NULL check.
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final String _tmpNote;
				if (_cursor.isNull(_cursorIndexOfNote)) {
					_tmpNote = null;
				} else {
					_tmpNote = _cursor.getString(_cursorIndexOfNote);
				}
				final float _tmpNicBaseVgPercentage;
				// REAL columns come back as float, which matches the float fields the adapters
				// widened to double when writing.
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
				final List<FlavorModel.Flavor> _tmpFlavors;
				final String _tmp;
				// The JSON text is read as is and passed to the converter. The insert and update
				// adapters in RecipeDaoImpl always write a string to this column.
				_tmp = _cursor.getString(_cursorIndexOfFlavors);
				_tmpFlavors = this.dao.flavorsConverter.jsonToFlavors(_tmp);
				// The argument order matches the column order of the insert statement, from id
				// through the flavor list.
				_item = new EJuiceRecipe(_tmpId,_tmpCategory_id,_tmpSortorder,_tmpName,_tmpNote,_tmpNicBaseVgPercentage,_tmpNicBasePgPercentage,_tmpNicBaseStrength,_tmpVgPercentage,_tmpPgPercentage,_tmpNicStrength,_tmpAmountMl,_tmpSteepDays,_tmpFlavors);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// Release comes after close and hands the query object back to Room's pool.
			statement.release();
		}
	}
}
