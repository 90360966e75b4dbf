/*
 * Carries the six arguments of a two-button dialog and converts them to and from a Bundle.
 * fromBundle reads the keys in a fixed order: title, message, blueButtonText, redButtonText, code,
 * then the optional additionalArgs. It stops at the first required key that is absent or holds
 * null. toBundle writes the same keys back. equals and hashCode both cover all six fields, so
 * instances that compare equal also hash alike, and toString lists the fields in that same order.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceDialogFragmentArgs implements NavArgs {

    /**
     * Each of the four text arguments is required; fromBundle throws IllegalArgumentException when
     * its key is absent or its value is null.
     */
    public final String title;
    public final String message;
    public final String blueButtonText;
    public final String redButtonText;
    /**
     * Required, but Bundle.getInt yields 0 when the key holds a non-int value, so a wrongly typed
     * entry reads as 0 rather than failing.
     */
    public final int code;
    /**
     * The only optional argument; it is null when the source bundle has no additionalArgs key.
     */
    @Nullable
    public final Bundle additionalArgs;

    /**
     * Each required key is checked before it is read, so a missing key and a null value give
     * different messages. Nothing after the first failure is read.
     */
    @NonNull
    public static final ChoiceDialogFragmentArgs fromBundle(Bundle bundle) {
        if (!common.util.StringFormatHelper.hasArgument(bundle, "bundle", ChoiceDialogFragmentArgs.class, "title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        } else {
            // Bundle.getString also returns null when the key holds a non-String value, so such an
            // entry takes the null-value error below.
            String title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("message")) {
                throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
            } else {
                String message = bundle.getString("message");
                if (message == null) {
                    throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("blueButtonText")) {
                    throw new IllegalArgumentException("Required argument \"blueButtonText\" is missing and does not have an android:defaultValue");
                } else {
                    String blueButtonText = bundle.getString("blueButtonText");
                    if (blueButtonText == null) {
                        throw new IllegalArgumentException("Argument \"blueButtonText\" is marked as non-null but was passed a null value.");
                    } else if (!bundle.containsKey("redButtonText")) {
                        throw new IllegalArgumentException("Required argument \"redButtonText\" is missing and does not have an android:defaultValue");
                    } else {
                        String redButtonText = bundle.getString("redButtonText");
                        if (redButtonText == null) {
                            throw new IllegalArgumentException("Argument \"redButtonText\" is marked as non-null but was passed a null value.");
                        } else if (!bundle.containsKey("code")) {
                            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
                        } else {
                            int code = bundle.getInt("code");
                            Bundle additionalArgs;
                            // An absent key is not an error here. The field simply becomes null,
                            // unlike the five keys above.
                            if (bundle.containsKey("additionalArgs")) {
                                if (!Parcelable.class.isAssignableFrom(Bundle.class) && !Serializable.class.isAssignableFrom(Bundle.class)) {
                                    throw new UnsupportedOperationException(common.util.StringFormatHelper.appendClassName(Bundle.class, (new StringBuilder()), " must implement Parcelable or Serializable or must be an Enum."));
                                }

                                // A value of any other type stored under this key makes the cast
                                // throw ClassCastException.
                                additionalArgs = (Bundle)bundle.get("additionalArgs");
                            } else {
                                additionalArgs = null;
                            }

                            return new ChoiceDialogFragmentArgs(title, message, blueButtonText, redButtonText, code, additionalArgs);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the references as given; the annotations do not add any runtime null check here.
     */
    public ChoiceDialogFragmentArgs(@NonNull String title, @NonNull String message, @NonNull String blueButtonText, @NonNull String redButtonText, int code, @Nullable Bundle additionalArgs) {
        this.title = title;
        this.message = message;
        this.blueButtonText = blueButtonText;
        this.redButtonText = redButtonText;
        this.code = code;
        this.additionalArgs = additionalArgs;
    }

    public ChoiceDialogFragmentArgs(String title, String message, String blueButtonText, String redButtonText, int code, Bundle additionalArgs, int defaultsMask) {
        this(title, message, blueButtonText, redButtonText, code, null);
        int additionalArgsBit = defaultsMask & 0x20;
    }

    /**
     * Writes the same keys fromBundle reads. A null additionalArgs is still put as an entry, so
     * fromBundle on the result finds the key, reads null, and yields null again.
     */
    @NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.title);
        bundle.putString("message", this.message);
        bundle.putString("blueButtonText", this.blueButtonText);
        bundle.putString("redButtonText", this.redButtonText);
        bundle.putInt("code", this.code);
        if (Parcelable.class.isAssignableFrom(Bundle.class)) {
            bundle.putParcelable("additionalArgs", (Parcelable)this.additionalArgs);
        } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
            bundle.putSerializable("additionalArgs", (Serializable)(Object)this.additionalArgs);
        }

        return bundle;
    }

    /**
     * Example: title "A", message "B", buttons "Yes"/"No", code 3, no extras gives
     * ChoiceDialogFragmentArgs(title=A, message=B, blueButtonText=Yes, redButtonText=No, code=3,
     * additionalArgs=null).
     */
    @NonNull
    public String toString() {
        StringBuilder builder = common.util.StringFormatHelper.newBuilder("ChoiceDialogFragmentArgs(title=");
        builder.append(this.title);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", blueButtonText=");
        builder.append(this.blueButtonText);
        builder.append(", redButtonText=");
        builder.append(this.redButtonText);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", additionalArgs=");
        builder.append(this.additionalArgs);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Folds the fields with a multiplier of 31, a null field adding 0. Example: all four strings
     * empty, code 1, no extras gives ((0*31+0)*31+0)*31 = 0, then (0*31+1)*31 = 31, plus 0 = 31.
     */
    @Override
    public int hashCode() {
        String text = this.title;
        int extrasHash = 0;
        int result;
        if (text != null) {
            result = text.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        text = this.message;
        int fieldHash;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.blueButtonText;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.redButtonText;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = ((result + fieldHash) * 31 + this.code) * 31;
        Bundle extras = this.additionalArgs;
        if (extras != null) {
            extrasHash = extras.hashCode();
        }

        return result + extrasHash;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal. Bundle does not override equals, so
     * additionalArgs match only when both refer to the same Bundle object or both are null.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ChoiceDialogFragmentArgs) {
                ChoiceDialogFragmentArgs args = (ChoiceDialogFragmentArgs)other;
                if (Intrinsics.areEqual(this.title, args.title) && Intrinsics.areEqual(this.message, args.message) && Intrinsics.areEqual(this.blueButtonText, args.blueButtonText) && Intrinsics.areEqual(this.redButtonText, args.redButtonText) && this.code == args.code && Intrinsics.areEqual(this.additionalArgs, args.additionalArgs)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
