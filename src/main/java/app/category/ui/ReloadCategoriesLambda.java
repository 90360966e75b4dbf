/*
 * Ignores the contents of the Bundle it receives and asks the list fragment to reload its
 * categories, so any bundle passed in, even an empty one, just triggers a refresh.
 */
package app.category.ui;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;

public final class ReloadCategoriesLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Bundle, kotlin.Unit> {
  public final CategoriesListFragment owner;
  public ReloadCategoriesLambda(CategoriesListFragment reloadRequest) {
    super(1);
    this.owner = reloadRequest;
  }

  @Override
  public kotlin.Unit invoke(Bundle input) {
    Bundle bundle = (Bundle) input;
    owner.reloadCategories();
    return kotlin.Unit.INSTANCE;
  }
}
