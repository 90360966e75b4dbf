package app.converters;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;

import d.d.e.o_2;
import d.d.e.p_2;
import d.d.e.q_2;

import java.lang.reflect.Type;

import o.p.b.j_2;

public final class ExportImportTypeDeserializer<T> implements p_2 {
    public static final ExportImportTypeDeserializer instance = new ExportImportTypeDeserializer();

    @Override // d.d.e.p_2
    public Object a(q_2 json, Type type, o_2 context) {
        j_2.e(json, "json");
        // Index comes straight from the stored number; an out-of-range value throws rather than
        // falling back.
        return ExportImportViewModel.ExportFormat.values()[json.b().g()];
    }
}
