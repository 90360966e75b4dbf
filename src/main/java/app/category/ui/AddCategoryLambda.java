/*
 * Inserts a newly added category into the owning list fragment's adapter and re-sorts the list. It
 * then tells the RecyclerView about the one inserted row and scrolls to it. When the fragment has
 * no adapter, nothing changes.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;

import java.util.List;

public final class AddCategoryLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<EJuiceCategory, kotlin.Unit> {
  public final CategoriesListFragment owner;
  public AddCategoryLambda(CategoriesListFragment categoryAdded) {
    super(1);
    this.owner = categoryAdded;
  }

  @Override
  public kotlin.Unit invoke(EJuiceCategory input) {
    EJuiceCategory category = (EJuiceCategory) input;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
    CategoryAdapter adapter = this.owner.adapter;
    if (adapter != null) {
      adapter.categories.add(category);
      List<EJuiceCategory> categories = adapter.categories;
      // Sorting happens after the add, which put the category at the end, so a one-element list
      // can skip it.
      if (categories.size() > 1) {
        kotlin.collections.CollectionsKt.sortWith(categories, new CategorySortOrderComparator<>());
      }
      // Announce the inserted row and scroll to it
      int indexOf = adapter.categories.indexOf(category);
      adapter.notifyItemRangeInserted(indexOf, 1);
      adapter.recyclerView.smoothScrollToPosition(indexOf);
    }
    return kotlin.Unit.INSTANCE;
  }
}
