package app.converters;

import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import d.d.e.q_2;
import d.d.e.v;
import d.d.e.w;
import d.d.e.x;

import java.lang.reflect.Type;

import o.p.b.j_2;

/**
 * Stores the criteria as its enum ordinal, so reordering or inserting RecipesSortingCriteria
 * constants changes what saved numbers mean.
 */
public final class RecipesSortingCriteriaSerializer<T> implements x {
    public static final RecipesSortingCriteriaSerializer instance = new RecipesSortingCriteriaSerializer();

    @Override // d.d.e.x
    public q_2 a(Object value, Type type, w context) {
        RecipesSortingCriteria recipesSortingCriteria = (RecipesSortingCriteria) value;
        j_2.e(recipesSortingCriteria, "criteria");
        return new v(Integer.valueOf(recipesSortingCriteria.ordinal()));
    }
}
