/*
 * Gson serializer that stores a RecipesSortingCriteria as its ordinal number, the form
 * RecipesSortingCriteriaDeserializer expects.
 */
package app.converters;

import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class RecipesSortingCriteriaSerializer<T> implements JsonSerializer {
    public static final RecipesSortingCriteriaSerializer instance = new RecipesSortingCriteriaSerializer();

    @Override // JsonSerializer
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        RecipesSortingCriteria recipesSortingCriteria = (RecipesSortingCriteria) value;
        Intrinsics.checkNotNullParameter(recipesSortingCriteria, "criteria");
        // The stored number is the constant's position in declaration order, so reordering or
        // inserting constants makes earlier JSON decode to different criteria.
        return new JsonPrimitive(Integer.valueOf(recipesSortingCriteria.ordinal()));
    }
}
