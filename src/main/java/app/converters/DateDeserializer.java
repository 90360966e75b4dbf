/*
 * Gson deserializer that turns a JSON number of epoch milliseconds back into a java.util.Date, the
 * same format DateSerializer writes.
 */
package app.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateDeserializer<T> implements JsonDeserializer {
    public static final DateDeserializer instance = new DateDeserializer();

    @Override // JsonDeserializer
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        // This throws if the element is not a primitive, so 1000 becomes one second past the epoch
        // but an object or array fails.
        long millis = json.getAsJsonPrimitive().getAsLong();
        return new Date(millis);
    }
}
