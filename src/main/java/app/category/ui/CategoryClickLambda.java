/*
 * Forwards a category click to the owning list fragment; only the id is passed on, not the
 * category object.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;

// Opens the clicked category by its id
public final class CategoryClickLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<EJuiceCategory, kotlin.Unit> {
  public final CategoriesListFragment owner;
  public CategoryClickLambda(CategoriesListFragment categoryOpen) {
    super(1);
    this.owner = categoryOpen;
  }

  @Override
  public kotlin.Unit invoke(EJuiceCategory input) {
    EJuiceCategory category = (EJuiceCategory) input;
    // A null category throws here, before the fragment is reached.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
    CategoriesListFragment fragment = this.owner;
     fragment.openCategory(category.getId());
    return kotlin.Unit.INSTANCE;
  }
}
