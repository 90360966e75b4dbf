/*
 * Gson serializer that stores an ExportImportViewModel.ExportFormat as its ordinal number, which
 * ExportImportTypeDeserializer maps back to the constant.
 */
package app.converters;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class ExportImportTypeSerializer<T> implements JsonSerializer {
    public static final ExportImportTypeSerializer instance = new ExportImportTypeSerializer();

    @Override // JsonSerializer
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        ExportImportViewModel.ExportFormat exportFormat = (ExportImportViewModel.ExportFormat) value;
        Intrinsics.checkNotNullParameter(exportFormat, "type");
        // Written values depend on declaration order: the first constant writes 0 and the second
        // writes 1, so inserting or reordering constants changes the meaning of JSON written
        // earlier.
        return new JsonPrimitive(Integer.valueOf(exportFormat.ordinal()));
    }
}
