/*
 * Formats VG/PG mix percentages as whole-number text for display.
 */
package app.icons;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;

public final class MixFormatKt {
    /**
     * The PG share is derived as 100 minus vgPercent, with no range check. For example, 70 gives
     * "70 VG / 30 PG", while 120 gives "120 VG / -20 PG".
     */
    public static final String formatRatio(int vgPercent) {
        Locale locale = Locale.getDefault();
        return String.format(locale, "%s VG / %s PG", Arrays.copyOf(new Object[]{formatPercent(vgPercent), formatPercent(100 - vgPercent)}, 2));
    }

    public static final String formatPercent(float value) {
        // The pattern "0" shows no decimals and rounds half-even, so 2.5 prints as "2" and 3.5 as
        // "4".
        DecimalFormat df = new DecimalFormat("0");
        return df.format(value);
    }
}
