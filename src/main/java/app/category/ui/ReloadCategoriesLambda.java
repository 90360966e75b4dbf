package app.category.ui;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment$ReloadRequest;

public final class ReloadCategoriesLambda extends o.p.b.k_2 implements o.p.a.l_2<Bundle, o.l_2> {
  public final CategoriesListFragment$ReloadRequest owner;
  public ReloadCategoriesLambda(CategoriesListFragment$ReloadRequest reloadRequest) {
    super(1);
    this.owner = reloadRequest;
  }

  @Override
  public Object e(Object input) {
    Bundle bundle = (Bundle) input;
    // The bundle's contents are ignored; any result delivered here triggers a full reload.
    CategoriesListFragment.access$reloadCategories(owner.fragment);
    return o.l_2.a;
  }
}
