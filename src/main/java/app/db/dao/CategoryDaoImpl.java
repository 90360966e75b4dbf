package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import k.u.d_2;
import k.u.e;
import k.u.j_2;
import k.u.u;
import k.w.a.f.f;

/**
 * Holds the insert, delete, update and delete-all statements for the category table and the
 * converter used when reading rows.
 */
public final class CategoryDaoImpl implements CategoryDao {
  public final j_2 database;

  public final e<EJuiceCategory> insertAdapter;

  public final d_2<EJuiceCategory> deleteAdapter;

  public final d_2<EJuiceCategory> updateAdapter;

  public final u deleteAllStatement;

  public final RecipeConverters converters = new RecipeConverters();

  public CategoryDaoImpl(j_2 __db) {
    this.database = __db;
    this.insertAdapter = new e<EJuiceCategory>(__db) {
      @Override
      public String b() {
        // nullif turns an id of 0 into NULL so the database assigns a new id; OR ABORT makes a
        // conflicting row fail the insert.
        return "INSERT OR ABORT INTO `category` (`id`,`name`,`sortorder`,`iconid`,`deletable`,`recipesSortingCriteria`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void d(f statement, EJuiceCategory entity) {
        statement.e.bindLong(1, entity.getId());
        // A null name is bound as SQL NULL rather than a string.
        if (entity.getName() == null) {
          statement.e.bindNull(2);
        } else {
          statement.e.bindString(2, entity.getName());
        }
        statement.e.bindLong(3, entity.getSortorder());
        statement.e.bindLong(4, entity.getIconid());
        final int _tmp;
        _tmp = entity.getDeletable() ? 1 : 0;
        statement.e.bindLong(5, _tmp);
        final long _tmp_1;
        // The sorting criteria is stored as its ordinal, so reordering the enum changes the
        // meaning of stored rows.
        _tmp_1 = entity.getRecipesSortingCriteria().ordinal();
        statement.e.bindLong(6, _tmp_1);
      }
    };
    this.deleteAdapter = new d_2<EJuiceCategory>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `category` WHERE `id` = ?";
      }

      @Override
      public void d(f statement, EJuiceCategory entity) {
        statement.e.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new d_2<EJuiceCategory>(__db) {
      @Override
      public String b() {
        // The id is bound twice: once as the new value and once in the WHERE clause that selects
        // the row.
        return "UPDATE OR ABORT `category` SET `id` = ?,`name` = ?,`sortorder` = ?,`iconid` = ?,`deletable` = ?,`recipesSortingCriteria` = ? WHERE `id` = ?";
      }

      @Override
      public void d(f statement, EJuiceCategory entity) {
        statement.e.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.e.bindNull(2);
        } else {
          statement.e.bindString(2, entity.getName());
        }
        statement.e.bindLong(3, entity.getSortorder());
        statement.e.bindLong(4, entity.getIconid());
        final int _tmp;
        _tmp = entity.getDeletable() ? 1 : 0;
        statement.e.bindLong(5, _tmp);
        final long _tmp_1;
        _tmp_1 = entity.getRecipesSortingCriteria().ordinal();
        statement.e.bindLong(6, _tmp_1);
        statement.e.bindLong(7, entity.getId());
      }
    };
    this.deleteAllStatement = new u(__db) {
      @Override
      public String b() {
        // Removes every category row with no condition.
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
  }
}
