/*
 * Converts the single required category argument to and from a Bundle under the key "category".
 * fromBundle rejects a missing key or a null value. toBundle writes the category as Parcelable
 * when the type allows. equals and hashCode compare only the category.
 */
package app.category.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import java.io.Serializable;

/*
    Navigation arguments of the category actions screen: the category to act on.
*/
public final class CategoryActionsFragmentArgs implements androidx.navigation.NavArgs {
    public final EJuiceCategory category;

    public static final CategoryActionsFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set so the bundle can rebuild EJuiceCategory objects when the value
        // is read.
        bundle.setClassLoader(CategoryActionsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        } else {
            EJuiceCategory category;
            // The check is on the class, not the value, so the same branch is taken on every call.
            if (Parcelable.class.isAssignableFrom(EJuiceCategory.class) || Serializable.class.isAssignableFrom(EJuiceCategory.class)) {
                // get returns the stored object whichever of the Parcelable or Serializable forms
                // toBundle used to write it.
                category = (EJuiceCategory)bundle.get("category");
                if (category == null) {
                    throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(EJuiceCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            return new CategoryActionsFragmentArgs((EJuiceCategory) category);
        }
    }

    public CategoryActionsFragmentArgs(EJuiceCategory category) {
        // A null category throws here, so every instance holds a non-null category.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CategoryActionsFragmentArgs(category=");
        builder.append(category);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        EJuiceCategory value = category;
        // Hashing the category alone stays consistent with equals, which compares only that field.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise only another args object with an equal category
        // matches.
        if (this != other) {
            if (other instanceof CategoryActionsFragmentArgs) {
                CategoryActionsFragmentArgs args = (CategoryActionsFragmentArgs)other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(category, args.category)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Puts the argument into a new bundle under the key fromBundle reads.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // Parcelable is tried first, so a category type that is both Parcelable and Serializable
        // is written as Parcelable. fromBundle reads either form back.
        if (Parcelable.class.isAssignableFrom(EJuiceCategory.class)) {
            result.putParcelable("category", (Parcelable) (Object) this.category);
        } else if (Serializable.class.isAssignableFrom(EJuiceCategory.class)) {
            result.putSerializable("category", (Serializable) (Object) this.category);
        } else {
            throw new UnsupportedOperationException(EJuiceCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }
}
