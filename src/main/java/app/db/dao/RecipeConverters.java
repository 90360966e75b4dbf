package app.db.dao;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import d.d.e.k_2;
import o.p.b.j_2;

/**
 * Converts between stored column values and model types.
 */
public final class RecipeConverters {
  public RecipeConverters() {
  }

  public final long dateToTimestamp(Date date) {
    // A null date throws here.
    return date.getTime();
  }

  public final List<FlavorModel.Flavor> jsonToFlavors(String list) {
    // A JSON array string is parsed into an array, then copied into a list that may be modified.
    FlavorModel.Flavor[] flavors = (FlavorModel.Flavor[]) new k_2().b(list, FlavorModel.Flavor[].class);
    return new ArrayList<>(Arrays.asList(flavors));
  }

  public final EJuiceRecipe jsonToRecipe(String json) {
    // Rejects a null json string before parsing.
    j_2.e(json, "json");
    Object objRecipe =  new k_2().b(json, EJuiceRecipe.class);
    j_2.d(objRecipe, "Gson()\n            .from\u2026EJuiceRecipe::class.java)");

    return ( EJuiceRecipe ) objRecipe;
  }

  public final RecipesSortingCriteria intToSortingCriteria(int i) {
    // Map enum
    return RecipesSortingCriteria.values()[i];
  }

}
