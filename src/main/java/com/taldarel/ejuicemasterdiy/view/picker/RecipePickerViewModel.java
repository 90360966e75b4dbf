package com.taldarel.ejuicemasterdiy.view.picker;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;

import app.model.EJuiceModel;
import app.picker.coroutines.FilterRecipesCoroutine;
import app.ui.base.RxViewModel;

import d.e.a.a;

import java.util.List;

import k.i.b.e;

import o.p.a.l_2;
import o.p.b.j_2;
import o.p.b.k_2;

public final class RecipePickerViewModel extends RxViewModel {
  public final EJuiceModel model;
  public final a<List<EJuiceRecipe>> recipeQueries;
  public final LiveData<List<EJuiceRecipe>> recipes;
  public final d.f.a.a<String> queryRelay;
  /**
   * Never read here.
   */
  public long lastEventTime;
  public String query;

  public RecipePickerViewModel(EJuiceModel model) {
    super();
    j_2.e(model, "model");
    this.model = model;
    this.recipeQueries = new a<>();
    j_2.e(this.recipeQueries, "$this$asLiveData");
    this.recipes = this.recipeQueries;
    d.f.a.a<String> relay = new d.f.a.a<>();
    j_2.d(relay, "PublishRelay.create<String>()");
    this.queryRelay = relay;

    // Stores each new query and launches the recipe filtering for it.
    final class QueryChangeHandler extends k_2 implements l_2 {
      @Override
      public Object e(Object value) {
        String it = (String) value;
        RecipePickerViewModel viewModel = RecipePickerViewModel.this;
        j_2.d(it, "it");
        viewModel.query = it;
        RecipePickerViewModel scopeOwner = RecipePickerViewModel.this;
        m.a.r.a.D(e.w(scopeOwner), null, null, new FilterRecipesCoroutine(scopeOwner, null), 3, null);
        return o.l_2.a;
      }

      public QueryChangeHandler() {
        super(1);
      }
    }

    // Query changes are handled only after a 100 ms delay; the relay is a publish relay, so
    // queries sent before subscription are lost. Filtering runs in the view model's scope and
    // reads the stored query.
    subscribeDelayed(this.queryRelay, 100L, new QueryChangeHandler());
    // Starts empty so filtering has a non-null query before the first input.
    this.query = "";
  }
}
