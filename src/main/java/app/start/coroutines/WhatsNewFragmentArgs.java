/*
 * Holds the navigation argument isStartWizard and reads it from a Bundle, defaulting to false when
 * the key is absent. equals, hashCode and toString depend only on that flag, so two instances with
 * the same flag are interchangeable.
 */
package app.start.coroutines;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class WhatsNewFragmentArgs implements NavArgs {

    public final boolean isStartWizard;

    public WhatsNewFragmentArgs() {
        this.isStartWizard = false;
    }

    public WhatsNewFragmentArgs(boolean isStartWizard) {
        this.isStartWizard = isStartWizard;
    }

    public static final WhatsNewFragmentArgs fromBundle(Bundle bundle) {
        // Sets the bundle's class loader before any read. A null bundle throws
        // NullPointerException here.
        bundle.setClassLoader(WhatsNewFragmentArgs.class.getClassLoader());
        boolean isStartWizard = false;
        // A missing key leaves false, the same value the no-argument constructor gives.
        if (bundle.containsKey("isStartWizard")) {
            isStartWizard = bundle.getBoolean("isStartWizard");
        }
        return new WhatsNewFragmentArgs(isStartWizard);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WhatsNewFragmentArgs) {
                WhatsNewFragmentArgs what = (WhatsNewFragmentArgs) other;
                //noinspection SimplifiableIfStatement
                if (this.isStartWizard == what.isStartWizard) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, so equal arguments hash alike.
        boolean value = this.isStartWizard;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        // A true flag, for example, prints as WhatsNewFragmentArgs(isStartWizard=true).
        StringBuilder builder = new StringBuilder("WhatsNewFragmentArgs(isStartWizard=");
        builder.append(this.isStartWizard);
        builder.append(")");
        return builder.toString();
    }
}
