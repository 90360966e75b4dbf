package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment$CategoryAdded;

import java.util.List;

public final class AddCategoryLambda extends o.p.b.k_2 implements o.p.a.l_2<EJuiceCategory, o.l_2> {
  public final CategoriesListFragment$CategoryAdded owner;
  public AddCategoryLambda(CategoriesListFragment$CategoryAdded categoryAdded) {
    super(1);
    this.owner = categoryAdded;
  }

  @Override
  public Object e(Object input) {
    EJuiceCategory category = (EJuiceCategory) input;
    o.p.b.j_2.e(category, "category");
    CategoriesAdapter adapter = this.owner.fragment.adapter;
    if (adapter != null) {
      // Appended first and then sorted, so the row's final index is known only after sorting,
      // which is why it is looked up afterwards.
      adapter.categories.add(category);
      List<EJuiceCategory> categories = adapter.categories;
      // A single element is already ordered, so the sort is skipped.
      if (categories.size() > 1) {
        m.a.r.a.O(categories, new CategoryComparator<>());
      }
      // Announce the inserted row and scroll to it
      int indexOf = adapter.categories.indexOf(category);
      // Notifies one inserted item at the sorted index instead of rebinding the whole list.
      adapter.a_4.e(indexOf, 1);
      adapter.recyclerView.m0(indexOf);
    }
    return o.l_2.a;
  }
}
