/*
 * Filters recipes by a search query. Text accepted into queryRelay is delivered through
 * subscribeDelayed with a delay argument of 100, and the handler then stores it in query and
 * launches FilterRecipesCoroutineKt.filter on viewModelScope. Results are exposed as recipes,
 * which is the LiveEvent recipeQueries seen as LiveData.
 */
package com.taldarel.ejuicemasterdiy.view.picker;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import app.model.EJuiceModel;
import app.picker.coroutines.FilterRecipesCoroutineKt;
import app.ui.base.RxViewModel;

import common.liveevent.LiveEvent;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RecipePickerViewModel extends RxViewModel {
  public final EJuiceModel model;
  /**
   * recipes below is this same object typed as LiveData, so observers cannot post into it.
   */
  public final LiveEvent<List<EJuiceRecipe>> recipeQueries;
  public final LiveData<List<EJuiceRecipe>> recipes;
  public final PublishRelay<String> queryRelay;
  public long lastEventTime;
  /**
   * Set to the empty string at construction, so it is never null. Each relay value replaces it
   * before a filter run is launched.
   */
  public String query;

  public RecipePickerViewModel(EJuiceModel model) {
    super();
    Intrinsics.checkNotNullParameter(model, "model");
    this.model = model;
    this.recipeQueries = new LiveEvent<>();
    Intrinsics.checkNotNullParameter(this.recipeQueries, "$this$asLiveData");
    this.recipes = this.recipeQueries;
    PublishRelay<String> relay = PublishRelay.create();
    Intrinsics.checkNotNullExpressionValue(relay, "PublishRelay.create<String>()");
    this.queryRelay = relay;

    // Stores each new query and launches the recipe filtering for it.
    final class QueryChangeHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object value) {
        String it = (String) value;
        RecipePickerViewModel viewModel = RecipePickerViewModel.this;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        viewModel.query = it;
        RecipePickerViewModel scopeOwner = RecipePickerViewModel.this;
        // A new coroutine is launched for each query. filter receives this view model rather than
        // the query, so it reads whatever value query holds when it runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(scopeOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FilterRecipesCoroutineKt.filter(scopeOwner, continuation));
        return Unit.INSTANCE;
      }

      public QueryChangeHandler() {
        super(1);
      }
    }

    // Registered before query is set, which works because a PublishRelay only delivers values
    // accepted after subscription, and none are accepted here.
    subscribeDelayed(this.queryRelay, 100L, new QueryChangeHandler());
    this.query = "";
  }
}
