/*
 * Gson serializer that writes a java.util.Date as a bare JSON number of epoch milliseconds, which
 * DateDeserializer reads back.
 */
package app.converters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateSerializer<T> implements JsonSerializer {
    public static final DateSerializer instance = new DateSerializer();

    @Override // JsonSerializer
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        // The unchecked cast throws ClassCastException for a non-Date value, and a null value
        // fails the null check on the next line.
        Date date = (Date) value;
        Intrinsics.checkNotNullParameter(date, "date");
        return new JsonPrimitive(Long.valueOf(date.getTime()));
    }
}
