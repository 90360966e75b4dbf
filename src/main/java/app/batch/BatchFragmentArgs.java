/*
 * Rebuilds the batch screen's navigation argument from a Bundle: the batch stored under key
 * "batch", the key BatchesListFragment.onBatchClick writes. Equality, hash and string form all
 * follow that single batch.
 */
package app.batch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import common.util.StringFormatHelper;

public final class BatchFragmentArgs implements NavArgs {

    public final EJuiceBatch batch;

    public BatchFragmentArgs(EJuiceBatch eJuiceBatch) {
        this.batch = eJuiceBatch;
    }

    /**
     * The bundle's class loader is set first so the stored batch can be read back with this app's
     * classes. IllegalArgumentException is thrown when the key is absent or holds null.
     * UnsupportedOperationException is thrown when EJuiceBatch is neither Parcelable nor
     * Serializable.
     */
    public static final BatchFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(BatchFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("batch")) {
            throw new IllegalArgumentException("Required argument \"batch\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(EJuiceBatch.class) && !Serializable.class.isAssignableFrom(EJuiceBatch.class)) {
            throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceBatch.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            EJuiceBatch batch = (EJuiceBatch)bundle.get("batch");
            if (batch == null) {
                throw new IllegalArgumentException("Argument \"batch\" is marked as non-null but was passed a null value.");
            } else {
                return new BatchFragmentArgs(batch);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once. Otherwise both must be BatchFragmentArgs whose
        // batches compare equal through Intrinsics.areEqual, which also counts two nulls as equal.
        if (this != other) {
            if (!(other instanceof BatchFragmentArgs) || !Intrinsics.areEqual(this.batch, ((BatchFragmentArgs)other).batch)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        EJuiceBatch batch = this.batch;
        // A null batch hashes to 0, which matches the null-equals-null case in equals.
        return batch != null ? batch.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BatchFragmentArgs(batch=");
        builder.append(this.batch);
        builder.append(")");
        return builder.toString();
    }
}
