package app.converters;

import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import d.d.e.o_2;
import d.d.e.p_2;
import d.d.e.q_2;

import java.lang.reflect.Type;

import o.p.b.j_2;

public final class RecipesSortingCriteriaDeserializer<T> implements p_2 {
    public static final RecipesSortingCriteriaDeserializer instance = new RecipesSortingCriteriaDeserializer();

    @Override // d.d.e.p_2
    public Object a(q_2 json, Type type, o_2 context) {
        j_2.e(json, "json");
        // A number outside 0..values().length-1 throws ArrayIndexOutOfBoundsException; there is no
        // fallback value.
        return RecipesSortingCriteria.values()[json.b().g()];
    }
}
