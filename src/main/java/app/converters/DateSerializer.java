package app.converters;

import d.d.e.q_2;
import d.d.e.v;
import d.d.e.w;
import d.d.e.x;

import java.lang.reflect.Type;
import java.util.Date;

import o.p.b.j_2;

/**
 * Writes a Date as its epoch milliseconds, so 1 second past the epoch becomes 1000.
 */
public final class DateSerializer<T> implements x {
    public static final DateSerializer instance = new DateSerializer();

    @Override // d.d.e.x
    public q_2 a(Object value, Type type, w context) {
        Date date = (Date) value;
        j_2.e(date, "date");
        return new v(Long.valueOf(date.getTime()));
    }
}
