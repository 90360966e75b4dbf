package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment$CategoryOpen;

// Opens the clicked category by its id
public final class CategoryClickLambda extends o.p.b.k_2 implements o.p.a.l_2<EJuiceCategory, o.l_2> {
  public final CategoriesListFragment$CategoryOpen owner;
  public CategoryClickLambda(CategoriesListFragment$CategoryOpen categoryOpen) {
    super(1);
    this.owner = categoryOpen;
  }

  @Override
  public Object e(Object input) {
    EJuiceCategory category = (EJuiceCategory) input;
    o.p.b.j_2.e(category, "category");
    CategoriesListFragment fragment = this.owner.fragment;
     // Only the id is handed on, so the opened screen works from the id rather than this object.
     fragment.openCategory(category.getId());
    return o.l_2.a;
  }
}
