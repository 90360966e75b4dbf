/*
 * Static helpers with no state. Some append to a StringBuilder that the caller started with
 * newBuilder. Others wrap Android calls in the Kotlin Intrinsics null checks, and the rest create
 * the choice dialog or write one preference.
 */
package common.util;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogFragment;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared helpers that the generated Args classes, toString methods and fragments call:
 * string building, argument checks, number formatting, inflating and the choice dialog.
 */
public final class StringFormatHelper {
    private StringFormatHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    /**
     * Each append helper returns builder.toString() but leaves the builder usable, so a caller can
     * keep appending after it.
     */
    public static String appendClassName(Class<?> type, StringBuilder builder, String suffix) {
        builder.append(type.getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static boolean hasArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        // checkNotNullParameter throws, naming the parameter by name, if bundle is null. The class
        // loader is set before containsKey because containsKey unparcels the bundle, and
        // Parcelable values need the args class's loader.
        Intrinsics.checkNotNullParameter(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String middle, String suffix) {
        builder.append(value);
        builder.append(middle);
        builder.append(suffix);
        return builder.toString();
    }

    public static String formatNumber(float value, DecimalFormat format, String message) {
        // The float is widened to double for DecimalFormat.format; the check throws with message
        // if the result were null.
        String text = format.format(value);
        Intrinsics.checkNotNullExpressionValue(text, message);
        return text;
    }

    public static DialogFragment createChoiceDialog(Bundle arguments) {
        ChoiceDialogFragment dialog = new ChoiceDialogFragment();
        dialog.setArguments(arguments);
        return dialog;
    }

    public static View inflateView(LayoutInflater inflater, String name, int layout, ViewGroup container,
                                   boolean attach, String message) {
        Intrinsics.checkNotNullParameter(inflater, name);
        // attach is passed straight through; with true, inflate adds the view to container and
        // returns the root instead.
        View view = inflater.inflate(layout, container, attach);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    public static ViewModelProvider.Factory activityViewModelFactory(Fragment fragment, String activityMessage,
                                                                     String factoryMessage) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // fails before the factory is requested.
        Intrinsics.checkNotNullExpressionValue(fragment.requireActivity(), activityMessage);
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, factoryMessage);
        return factory;
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // with no result to check.
        preferences.edit().putBoolean(key, value).apply();
    }
}
