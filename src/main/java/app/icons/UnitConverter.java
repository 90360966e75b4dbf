/*
 * Parses text such as "0,5 L" into whole milliliters with one anchored regex; getFactor and
 * conversionFactor return exactly what parseAmount does.
 */
package app.icons;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an amount with its unit of measurement, such as "10 ml" or "1 L", as whole milliliters
 * ("10 ml" gives 10, "1 L" and "1000 ml" give 1000, "0.5 L" gives 500). Only ml and L are
 * recognized; anything else gives null.
 */
public final class UnitConverter {
    public static final UnitConverter INSTANCE = new UnitConverter();

    /**
     * Anchored at both ends, so "10 ml extra" fails; input is trimmed and lowercased first, so "1
     * L" matches, a dot or a comma may separate decimals, and no sign is accepted.
     */
    private static final Pattern AMOUNT = Pattern.compile("^(\\d+(?:[.,]\\d+)?)\\s*(ml|l)$");

    private UnitConverter() {
    }

    /**
     * Milliliters in one item of this unit of measurement, or null when the unit is not recognized.
     */
    public static Integer getFactor(String uom) {
        return parseAmount(uom);
    }

    /**
     * The same as getFactor.
     */
    public static Integer conversionFactor(String uom) {
        return parseAmount(uom);
    }

    /**
     * The typed amount in milliliters, or null when it is not a number followed by ml or L.
     */
    public static Integer parseAmount(String amount) {
        if (amount == null) {
            return null;
        }
        Matcher matcher = AMOUNT.matcher(amount.trim().toLowerCase(Locale.ROOT));
        if (!matcher.matches()) {
            return null;
        }
        // The regex guarantees digits, so parsing cannot throw; "0,5 l" becomes 0.5, and times
        // 1000 that is 500.
        double value = Double.parseDouble(matcher.group(1).replace(',', '.'));
        if (matcher.group(2).equals("l")) {
            value *= 1000.0;
        }
        // Rounds half up, so "1.5 ml" gives 2.
        return (int) Math.round(value);
    }
}
