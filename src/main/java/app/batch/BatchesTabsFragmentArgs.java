/*
 * Navigation argument holder with an optional batch. fromBundle reads the "batch" key and leaves
 * the batch null when the key is absent. Equality and hash depend only on the batch.
 */
package app.batch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import common.util.StringFormatHelper;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class BatchesTabsFragmentArgs implements NavArgs {

    public final EJuiceBatch batch;

    /**
     * The no-argument form means no batch was passed.
     */
    public BatchesTabsFragmentArgs() {
        this((EJuiceBatch) null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BatchesTabsFragmentArgs) {
                // areEqual is null-aware, so two holders that both have no batch are equal.
                if (Intrinsics.areEqual(this.batch, ((BatchesTabsFragmentArgs) obj).batch)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        EJuiceBatch eJuiceBatch = this.batch;
        if (eJuiceBatch != null) {
            return eJuiceBatch.hashCode();
        }
        // A null batch hashes to 0, which matches the equality rule.
        return 0;
    }

    @Override
    public String toString() {
        return StringFormatHelper.newBuilder("BatchesTabsFragmentArgs(batch=").append(this.batch).append(")").toString();
    }

    public BatchesTabsFragmentArgs(EJuiceBatch eJuiceBatch) {
        this.batch = eJuiceBatch;
    }

    public static final BatchesTabsFragmentArgs fromBundle(Bundle bundle) {
        EJuiceBatch batch;
        if (StringFormatHelper.hasArgument(bundle, "bundle", BatchesTabsFragmentArgs.class, "batch")) {
            // Fails with UnsupportedOperationException unless EJuiceBatch is Parcelable or
            // Serializable; the check runs on every call.
            if (!Parcelable.class.isAssignableFrom(EJuiceBatch.class)
                    && !Serializable.class.isAssignableFrom(EJuiceBatch.class)) {
                throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceBatch.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            // The key can be present with a null value; a null is accepted because the argument is
            // optional.
            batch = (EJuiceBatch) bundle.get("batch");
        } else {
            batch = null;
        }
        return new BatchesTabsFragmentArgs(batch);
    }
}
