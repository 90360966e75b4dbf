/*
 * Reads each row of a recipe query into EJuiceRecipe objects on the calling thread. Column indexes
 * are resolved by name before the loop, and every row's numeric fields are copied. The
 * flavors_json text is turned back into a list of FlavorModel.Flavor through the DAO's
 * flavorsConverter. The cursor and the query are both released in the finally block, so a loader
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

public class RecipeLoader implements Callable<List<EJuiceRecipe>> {
	
	public final RecipeDaoImpl dao;
	public final RoomSQLiteQuery query;
	
	public RecipeLoader(RecipeDaoImpl dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}
	
	@Override
	public List<EJuiceRecipe> call() {
		// false skips copying the cursor into memory first, and null passes no cancellation
		// signal.
		final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
			// This column is spelled sortorder, unlike the snake_case of the others; the lookup
			// must use that exact name or getColumnIndexOrThrow throws.
			final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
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
			final int _cursorIndexOfFlavorsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "flavors_json");
			// Presized to the row count, so an empty cursor yields an empty list.
			final List<EJuiceRecipe> _result = new ArrayList<EJuiceRecipe>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final EJuiceRecipe _item;
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				final long _tmpCategoryId;
				_tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
				final int _tmpSortOrder;
				_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
				final String _tmpName;
				_tmpName = _cursor.getString(_cursorIndexOfName);
				final String _tmpNote;
				_tmpNote = _cursor.getString(_cursorIndexOfNote);
				final float _tmpNicBaseVgPercentage;
				// The seven strength, percentage and amount columns are read as float, so
				// fractional values such as a 2.5 amount are kept.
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
				final String _tmpFlavorsJson;
				_tmpFlavorsJson = _cursor.getString(_cursorIndexOfFlavorsJson);
				// questa e' la conversione inversa (Json to Lista di flavors)
				final List<FlavorModel.Flavor> _tmpFlavors = dao.flavorsConverter.jsonToFlavors(_tmpFlavorsJson);
				// Arguments are positional and seven floats sit side by side, so their order must
				// match EJuiceRecipe's constructor; a swap would compile and silently misplace
				// values.
				_item = new EJuiceRecipe(_tmpId, _tmpCategoryId, _tmpSortOrder, _tmpName, _tmpNote, _tmpNicBaseVgPercentage, _tmpNicBasePgPercentage, _tmpNicBaseStrength, _tmpVgPercentage, _tmpPgPercentage, _tmpNicStrength, _tmpAmountMl, _tmpSteepDays, _tmpFlavors);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// The query goes back to Room's pool here, so this loader must not be called again.
			query.release();
		}
	}
}
