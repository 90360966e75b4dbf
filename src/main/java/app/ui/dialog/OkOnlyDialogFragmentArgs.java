/*
 * Carries a required title and message for the OK-only dialog and rebuilds them from a navigation
 * Bundle. Each key must be present and must hold a non-null string, and the two failures throw
 * IllegalArgumentException with different messages. An instance built by fromBundle therefore
 * always has both strings, while the public constructor takes whatever it is given.
 */
package app.ui.dialog;

import android.os.Bundle;

import java.util.Objects;

public final class OkOnlyDialogFragmentArgs implements androidx.navigation.NavArgs {
    public final String title;
    public final String message;

    /**
     * No null checks here; only fromBundle enforces the non-null rule.
     */
    public OkOnlyDialogFragmentArgs(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public static final OkOnlyDialogFragmentArgs fromBundle(Bundle bundle) {
        String title;
        String message;
        // The class loader is set before reading so the Bundle unparcels with this app's classes.
        bundle.setClassLoader(OkOnlyDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            // A title key that is present but maps to null is rejected, not defaulted.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            // The title is checked before the message, so when both are missing the title error is
            // the one reported.
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("message")) {
            message = bundle.getString("message");
            // Same non-null rule as the title, applied after the title has passed.
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        return new OkOnlyDialogFragmentArgs(title, message);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OkOnlyDialogFragmentArgs that = (OkOnlyDialogFragmentArgs) object;
        // Objects.equals tolerates nulls, which are possible only for instances made through the
        // constructor.
        if (!Objects.equals(title, that.title)) {
            return false;
        }
        return Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Combines the fields with a multiplier of 31, e.g. title "a" (97) and message "b" (98)
        // give 31 * 97 + 98 = 3105.
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OkOnlyDialogFragmentArgs(" +
                "title=" + title +
                ", message=" + message +
                ")";
    }
}
