package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads recipes and turns the stored flavors JSON back into a flavor list.
 */
public class RecipeLoader implements Callable<List<EJuiceRecipe>> {
	
	public final RecipeDao dao;
	public final k.u.r_2 query;
	
	public RecipeLoader(RecipeDao dao, k.u.r_2 query) {
		this.dao = dao;
		this.query = query;
	}
	
	@Override
	public List<EJuiceRecipe> call() {
		final Cursor _cursor = k.u.z.b.b(dao.database, query, false, null);
		try {
			final int _cursorIndexOfId = k.o.i0.a.j(_cursor, "id");
			// The columns named category_id and sortorder must match these exact names, or the
			// index lookup fails.
			final int _cursorIndexOfCategoryId = k.o.i0.a.j(_cursor, "category_id");
			final int _cursorIndexOfSortOrder = k.o.i0.a.j(_cursor, "sortorder");
			final int _cursorIndexOfName = k.o.i0.a.j(_cursor, "name");
			final int _cursorIndexOfNote = k.o.i0.a.j(_cursor, "note");
			final int _cursorIndexOfNicBaseVgPercentage = k.o.i0.a.j(_cursor, "nic_base_vg_percentage");
			final int _cursorIndexOfNicBasePgPercentage = k.o.i0.a.j(_cursor, "nic_base_pg_percentage");
			final int _cursorIndexOfNicBaseStrength = k.o.i0.a.j(_cursor, "nic_base_strength");
			final int _cursorIndexOfVgPercentage = k.o.i0.a.j(_cursor, "vg_percentage");
			final int _cursorIndexOfPgPercentage = k.o.i0.a.j(_cursor, "pg_percentage");
			final int _cursorIndexOfNicStrength = k.o.i0.a.j(_cursor, "nic_strength");
			final int _cursorIndexOfAmountMl = k.o.i0.a.j(_cursor, "amount_ml");
			final int _cursorIndexOfSteepDays = k.o.i0.a.j(_cursor, "steep_days");
			final int _cursorIndexOfFlavorsJson = k.o.i0.a.j(_cursor, "flavors_json");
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
				// The percentage, strength and amount values are read as floats, so they may have
				// decimals.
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
				final String _tmpFlavorsJson;
				_tmpFlavorsJson = _cursor.getString(_cursorIndexOfFlavorsJson);
				// questa e' la conversione inversa (Json to Lista di flavors)
				final List<FlavorModel.Flavor> _tmpFlavors = dao.flavorsConverter.jsonToFlavors(_tmpFlavorsJson);
				_item = new EJuiceRecipe(_tmpId, _tmpCategoryId, _tmpSortOrder, _tmpName, _tmpNote, _tmpNicBaseVgPercentage, _tmpNicBasePgPercentage, _tmpNicBaseStrength, _tmpVgPercentage, _tmpPgPercentage, _tmpNicStrength, _tmpAmountMl, _tmpSteepDays, _tmpFlavors);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// The query is released after one run, so the loader cannot be reused.
			query.r();
		}
	}
}
