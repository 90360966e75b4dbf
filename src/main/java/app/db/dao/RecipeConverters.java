/*
 * Converts between stored forms and model types: Date to epoch milliseconds, Gson JSON to flavor
 * lists and recipes, and a stored integer to a RecipesSortingCriteria.
 */
package app.db.dao;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class RecipeConverters {
  public RecipeConverters() {
  }

  public final long dateToTimestamp(Date date) {
    return date.getTime();
  }

  public final List<FlavorModel.Flavor> jsonToFlavors(String list) {
    FlavorModel.Flavor[] flavors = (FlavorModel.Flavor[]) new Gson().fromJson(list, FlavorModel.Flavor[].class);
    // Copying into an ArrayList makes the result resizable, unlike the fixed-size list
    // Arrays.asList returns.
    return new ArrayList<>(Arrays.asList(flavors));
  }

  public final EJuiceRecipe jsonToRecipe(String json) {
    Intrinsics.checkNotNullParameter(json, "json");
    Object objRecipe =  new Gson().fromJson(json, EJuiceRecipe.class);
    Intrinsics.checkNotNullExpressionValue(objRecipe, "Gson()\n            .from\u2026EJuiceRecipe::class.java)");

    return ( EJuiceRecipe ) objRecipe;
  }

  /**
   * The integer is an ordinal, so 0 maps to the first constant; a negative or too large value
   * throws ArrayIndexOutOfBoundsException.
   */
  public final RecipesSortingCriteria intToSortingCriteria(int i) {
    // Map enum
    return RecipesSortingCriteria.values()[i];
  }

}
