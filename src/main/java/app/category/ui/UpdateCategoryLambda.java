package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment$CategoryUpdated;

import java.util.Iterator;

public final class UpdateCategoryLambda extends o.p.b.k_2 implements o.p.a.l_2<EJuiceCategory, o.l_2> {
  public final CategoriesListFragment$CategoryUpdated owner;
  public UpdateCategoryLambda(CategoriesListFragment$CategoryUpdated categoryUpdated) {
    super(1);
    this.owner = categoryUpdated;
  }

  @Override
  public Object e(Object input) {
    EJuiceCategory category = (EJuiceCategory) input;
    o.p.b.j_2.e(category, "category");
    CategoriesAdapter adapter = this.owner.fragment.adapter;
    if (adapter != null) {
      // Find the row holding a category with the same id
      Iterator<EJuiceCategory> iterator = adapter.categories.iterator();
      // Index ends as the position of the first matching id, or -1 if no row has that id.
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
      // Removal and reinsertion at the same index keep the row in place while replacing its
      // object; a notify then redraws only that row.
      adapter.categories.remove(index);
      adapter.categories.add(index, category);
      adapter.d(index);
    }
    return o.l_2.a;
  }
}
