package app.converters;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;

import d.d.e.q_2;
import d.d.e.v;
import d.d.e.w;
import d.d.e.x;

import java.lang.reflect.Type;

import o.p.b.j_2;

/**
 * Stores the export format as its ordinal, so ExportFormat constants must keep their order for
 * saved values to read back correctly.
 */
public final class ExportImportTypeSerializer<T> implements x {
    public static final ExportImportTypeSerializer instance = new ExportImportTypeSerializer();

    @Override // d.d.e.x
    public q_2 a(Object value, Type type, w context) {
        ExportImportViewModel.ExportFormat exportFormat = (ExportImportViewModel.ExportFormat) value;
        j_2.e(exportFormat, "type");
        return new v(Integer.valueOf(exportFormat.ordinal()));
    }
}
