package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment$CategorySelect;

import g.a.t0;

//Select Category
public final class SelectCategoryLambda extends o.p.b.k_2 implements o.p.a.l_2<EJuiceCategory, o.l_2> {
  public final CategoriesListFragment$CategorySelect owner;
  public SelectCategoryLambda(CategoriesListFragment$CategorySelect categorySelect) {
    super(1);
    this.owner = categorySelect;
  }

  @Override
  public Object e(Object input) {
    EJuiceCategory category = (EJuiceCategory) input;
    o.p.b.j_2.e(category, "category");
    CategoriesListFragment fragment = this.owner.fragment;
    // Set before the coroutine starts so that work launched for this category can read the
    // selection.
    fragment.selectedCategory = category;
    t0 scope = t0.e;
    g.a.y dispatcher = g.a.h0.a;
    // Loading runs in a coroutine so the click handler returns at once instead of blocking on the
    // category load.
    m.a.r.a.D(scope, g.a.a.n_2.b, null, new CategoryLoadCoroutine(fragment, category, null), 2, null);
    return o.l_2.a;
  }
}
