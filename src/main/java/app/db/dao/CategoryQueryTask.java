package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import k.u.r_2;

import static k.o.i0.a.j;
import static k.u.z.b.b;

/**
 * Reads every row of the query into EJuiceCategory objects; the result list is empty, not null,
 * when no row matches.
 */
public class CategoryQueryTask implements java.util.concurrent.Callable {
  public final CategoryDaoImpl dao;

  public final r_2 query;

  public CategoryQueryTask(CategoryDaoImpl this$0, r_2 _statement) {
    super();
    dao = this$0;
    query = _statement;
  }

  @Override
  public java.util.ArrayList call() {
    // Runs the query without a cancellation signal; the false flag is passed through as given.
    final Cursor _cursor = b(dao.database, query, false, null);
    try {
      // Column positions are looked up once by name, so the select may list columns in any order.
      final int _cursorIndexOfId = j(_cursor, "id");
      final int _cursorIndexOfName = j(_cursor, "name");
      final int _cursorIndexOfSortorder = j(_cursor, "sortorder");
      final int _cursorIndexOfIconid = j(_cursor, "iconid");
      final int _cursorIndexOfDeletable = j(_cursor, "deletable");
      final int _cursorIndexOfRecipesSortingCriteria = j(_cursor, "recipesSortingCriteria");
      final java.util.ArrayList<EJuiceCategory> _result = new java.util.ArrayList<EJuiceCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EJuiceCategory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final java.lang.String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpSortorder;
        _tmpSortorder = _cursor.getInt(_cursorIndexOfSortorder);
        final int _tmpIconid;
        _tmpIconid = _cursor.getInt(_cursorIndexOfIconid);
        final boolean _tmpDeletable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeletable);
        // Any nonzero stored value counts as deletable, matching the 1/0 written by the insert and
        // update adapters.
        _tmpDeletable = _tmp != 0;
        final RecipesSortingCriteria _tmpRecipesSortingCriteria;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRecipesSortingCriteria);
        // The stored int is an enum ordinal; a value outside the current enum range throws here.
        _tmpRecipesSortingCriteria = dao.converters.intToSortingCriteria(_tmp_1);
        _item = new EJuiceCategory(_tmpId,_tmpName,_tmpSortorder,_tmpIconid,_tmpDeletable,_tmpRecipesSortingCriteria);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.r();
    }
  }
}
