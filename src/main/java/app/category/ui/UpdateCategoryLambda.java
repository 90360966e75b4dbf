/*
 * Replaces, in place, the adapter row whose category has the same id as the updated one, and
 * redraws only that row. The list is not re-sorted afterwards. Without an adapter nothing changes.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;

import java.util.Iterator;

public final class UpdateCategoryLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<EJuiceCategory, kotlin.Unit> {
  public final CategoriesListFragment owner;
  public UpdateCategoryLambda(CategoriesListFragment categoryUpdated) {
    super(1);
    this.owner = categoryUpdated;
  }

  @Override
  public kotlin.Unit invoke(EJuiceCategory input) {
    EJuiceCategory category = (EJuiceCategory) input;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
    CategoryAdapter adapter = this.owner.adapter;
    if (adapter != null) {
      // Find the row holding a category with the same id
      Iterator<EJuiceCategory> iterator = adapter.categories.iterator();
      // Rows are matched by id, not equals, so an edited copy still finds its old row; index
      // becomes -1 when none matches. For example, ids 4, 7, 9 and an update with id 7 give index
      // 1.
      int index = 0;
      while (true) {
        if (!iterator.hasNext()) {
          index = -1;
          break;
        }
        if (iterator.next().getId() == category.getId()) {
          break;
        }
        index++;
      }
      // Removing and then adding at the same index keeps the row's position, so only
      // notifyItemChanged is needed, not a move.
      adapter.categories.remove(index);
      adapter.categories.add(index, category);
      adapter.notifyItemChanged(index);
    }
    return kotlin.Unit.INSTANCE;
  }
}
