/*
 * Carries a required title and file name for the tutorial dialog and rebuilds them from a
 * navigation Bundle. Both keys must exist and hold non-null strings, or fromBundle throws
 * IllegalArgumentException naming the failing argument. Equality, hashing and the text form
 * combine the two fields in the same order.
 */
package app.ui.dialog;

import android.os.Bundle;

import java.util.Objects;

public final class TutorialDialogFragmentArgs implements androidx.navigation.NavArgs {
    public final String title;
    public final String file;

    /**
     * The constructor stores its arguments without checking them; the non-null rule lives only in
     * fromBundle.
     */
    public TutorialDialogFragmentArgs(String title, String file) {
        this.title = title;
        this.file = file;
    }

    public static final TutorialDialogFragmentArgs fromBundle(Bundle bundle) {
        String title;
        String file;
        // The class loader is set before any read so the Bundle unparcels with this app's classes.
        bundle.setClassLoader(TutorialDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            // A present but null title throws, which is a different message from a missing title.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            // The title is checked first, so a Bundle missing both keys reports the title.
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("file")) {
            file = bundle.getString("file");
            // Rejects a null file value with the same rule applied to the title.
            if (file == null) {
                throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue");
        }
        return new TutorialDialogFragmentArgs(title, file);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TutorialDialogFragmentArgs that = (TutorialDialogFragmentArgs) object;
        // Objects.equals compares nulls safely, which matters only for instances built through the
        // constructor.
        if (!Objects.equals(title, that.title)) {
            return false;
        }
        return Objects.equals(file, that.file);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Mixes the fields with a multiplier of 31, e.g. title "x" (120) and file "y" (121) give
        // 31 * 120 + 121 = 3841.
        result = 31 * result + (file != null ? file.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TutorialDialogFragmentArgs(" +
                "title=" + title +
                ", file=" + file +
                ")";
    }
}
