/*
 * Gson deserializer that turns a JSON integer back into a RecipesSortingCriteria constant by
 * ordinal, the inverse of RecipesSortingCriteriaSerializer.
 */
package app.converters;

import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class RecipesSortingCriteriaDeserializer<T> implements JsonDeserializer {
    public static final RecipesSortingCriteriaDeserializer instance = new RecipesSortingCriteriaDeserializer();

    @Override // JsonDeserializer
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        // The number indexes values() with no range check, so a stored value of 5 against a
        // five-constant enum throws ArrayIndexOutOfBoundsException.
        return RecipesSortingCriteria.values()[json.getAsJsonPrimitive().getAsInt()];
    }
}
