package app.db.dao;

import android.database.Cursor;

import com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same mapping as PreinstalledFlavorListCall, written with the reads inlined. Its output must stay
 * the same as that class's.
 */
public class PreinstalledFlavorListCallAlt implements Callable {

    public final PreinstalledFlavorDaoImpl dao;
    public final k.u.r_2 statement;

    public PreinstalledFlavorListCallAlt(PreinstalledFlavorDaoImpl dao, k.u.r_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = k.u.z.b.b(this.dao.database, this.statement, false, null);
        try {
            int cursorIndexOfId = k.o.i0.a.j(cursor, "id");
            int cursorIndexOfName = k.o.i0.a.j(cursor, "name");
            int cursorIndexOfBrand = k.o.i0.a.j(cursor, "brand");
            int cursorIndexOfVgPercentage = k.o.i0.a.j(cursor, "vg_percentage");
            int cursorIndexOfPgPercentage = k.o.i0.a.j(cursor, "pg_percentage");
            int cursorIndexOfPercentage = k.o.i0.a.j(cursor, "percentage");
            int cursorIndexOfPercentageDecimals = k.o.i0.a.j(cursor, "percentage_decimals");
            int cursorIndexOfSteeping = k.o.i0.a.j(cursor, "steeping");
            int cursorIndexOfSteepingLoc = k.o.i0.a.j(cursor, "steeping_loc");
            List<EJuicePreinstalledFlavor> _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                EJuicePreinstalledFlavor item = new EJuicePreinstalledFlavor(cursor.getLong(cursorIndexOfId),
                        cursor.getString(cursorIndexOfName),
                        cursor.getString(cursorIndexOfBrand),
                        cursor.getInt(cursorIndexOfVgPercentage),
                        cursor.getInt(cursorIndexOfPgPercentage),
                        cursor.getInt(cursorIndexOfPercentage),
                        cursor.getInt(cursorIndexOfPercentageDecimals),
                        cursor.isNull(cursorIndexOfSteeping) ? null : cursor.getInt(cursorIndexOfSteeping),
                        cursor.getString(cursorIndexOfSteepingLoc));
                _result.add(item);
            }
            return _result;
        } finally {
            cursor.close();
            this.statement.r();
        }
    }
}
