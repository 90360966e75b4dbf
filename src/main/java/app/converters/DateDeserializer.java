package app.converters;

import d.d.e.o_2;
import d.d.e.p_2;
import d.d.e.q_2;

import java.lang.reflect.Type;
import java.util.Date;

import o.p.b.j_2;

/**
 * Reads a JSON number as epoch milliseconds and turns it back into a Date, mirroring
 * DateSerializer.
 */
public final class DateDeserializer<T> implements p_2 {
    public static final DateDeserializer instance = new DateDeserializer();

    @Override // d.d.e.p_2
    public Object a(q_2 json, Type type, o_2 context) {
        j_2.e(json, "json");
        long millis = json.b().h();
        return new Date(millis);
    }
}
