/*
 * Stores the chosen category on the list fragment, then starts a coroutine that loads its recipes
 * and confirms deletion. It returns without waiting for that work. Because the coroutine runs in
 * GlobalScope, it is not tied to the fragment's lifecycle.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment;

import kotlinx.coroutines.GlobalScope;

//Select Category
public final class SelectCategoryLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<EJuiceCategory, kotlin.Unit> {
  public final CategoriesListFragment owner;
  public SelectCategoryLambda(CategoriesListFragment categorySelect) {
    super(1);
    this.owner = categorySelect;
  }

  @Override
  public kotlin.Unit invoke(EJuiceCategory input) {
    EJuiceCategory category = (EJuiceCategory) input;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
    CategoriesListFragment fragment = this.owner;
    // Set before the launch, so the fragment already holds the selection when the coroutine later
    // runs.
    fragment.selectedCategory = category;
    GlobalScope scope = GlobalScope.INSTANCE;
    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
    // MainDispatcherLoader.dispatcher is the main-thread dispatcher, so the loading starts on the
    // UI thread. CoroutineStart.DEFAULT schedules it instead of running it inline.
    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> CategoryLoadCoroutineKt.loadRecipesAndConfirmDelete(fragment, category, continuation));
    return kotlin.Unit.INSTANCE;
  }
}
