/*
 * Navigation arguments for the what-to-backup dialog, holding one required WhatToBackup value read
 * from a Bundle. fromBundle checks through hasArgument, then checks that the type can travel in a
 * Bundle, then rejects a null value, and throws a different exception for each failure. equals,
 * hashCode and toString all work on that single field as a value.
 */
package app.backuprestore.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel.WhatToBackup;

import common.util.StringFormatHelper;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class WhatToBackupDialogArgs implements NavArgs {

    public final WhatToBackup whatToBackup;

    public WhatToBackupDialogArgs(WhatToBackup whatToBackup) {
        this.whatToBackup = whatToBackup;
    }

    public static final WhatToBackupDialogArgs fromBundle(Bundle bundle) {
        if (!StringFormatHelper.hasArgument(bundle, "bundle", WhatToBackupDialogArgs.class, "whatToBackup")) {
            throw new IllegalArgumentException("Required argument \"whatToBackup\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(WhatToBackup.class) || Serializable.class.isAssignableFrom(WhatToBackup.class)) {
            WhatToBackup whatToBackup = (WhatToBackup) bundle.get("whatToBackup");
            if (whatToBackup != null) {
                return new WhatToBackupDialogArgs(whatToBackup);
            }
            // A key that is present but holds null is rejected, because the field must not be
            // null.
            throw new IllegalArgumentException("Argument \"whatToBackup\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(WhatToBackup.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WhatToBackupDialogArgs) {
                WhatToBackupDialogArgs that = (WhatToBackupDialogArgs) other;
                if (Intrinsics.areEqual(this.whatToBackup, that.whatToBackup)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        WhatToBackup whatToBackup = this.whatToBackup;
        // A null field hashes to 0; otherwise the hash is the WhatToBackup hash itself, which
        // matches equals comparing only that field.
        if (whatToBackup != null) {
            return whatToBackup.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder systemPrefix = StringFormatHelper.newBuilder("WhatToBackupDialogArgs(whatToBackup=");
        systemPrefix.append(this.whatToBackup);
        systemPrefix.append(")");
        return systemPrefix.toString();
    }
}
