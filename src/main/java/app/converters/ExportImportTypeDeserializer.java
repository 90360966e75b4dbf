/*
 * Gson deserializer that turns a JSON integer back into an ExportImportViewModel.ExportFormat
 * constant by its ordinal position, the inverse of ExportImportTypeSerializer.
 */
package app.converters;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class ExportImportTypeDeserializer<T> implements JsonDeserializer {
    public static final ExportImportTypeDeserializer instance = new ExportImportTypeDeserializer();

    @Override // JsonDeserializer
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        // The number indexes values() directly, so anything outside zero to count minus one throws
        // ArrayIndexOutOfBoundsException, and reordering the enum changes what stored numbers
        // mean.
        return ExportImportViewModel.ExportFormat.values()[json.getAsJsonPrimitive().getAsInt()];
    }
}
