/*
 * Builds the about screen: a title line with the app name and version, two buttons handled by this
 * fragment's onClick, and an HTML credits text loaded from an asset with tappable links. The rate
 * button opens the app's store listing through a VIEW intent bound to a single store package. The
 * terms button navigates to the terms-of-use destination.
 */
package com.taldarel.ejuicemasterdiy.view.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.taldarel.ejuicemasterdiy.R;
import com.google.android.material.button.MaterialButton;

import d.a.a.a.more.AboutFragmentBase;
import app.development.AppUtilsKt;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends AboutFragmentBase implements View.OnClickListener {

        public void _$_clearFindViewByIdCache() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        TextView tvAppNameAndVersion = view.findViewById(R.id.tvAppNameAndVersion);
        Intrinsics.checkNotNullExpressionValue(tvAppNameAndVersion, "view.tvAppNameAndVersion");
        Locale locale = Locale.getDefault();

        Activity activity = this.getActivity();
        // Throws if the fragment is not attached to an activity, because the app name is read from
        // it.
        Intrinsics.checkNotNull(activity);
        // The number is turned into a string first, so %s inserts it unchanged; the result is the
        // app_name string followed by " v. 1046".
        String nameAndVersion = String.format(locale, "%s v. %s", Arrays.copyOf(
                new Object[]{activity.getString(R.string.app_name), String.valueOf(1046)}, 2));

        Intrinsics.checkNotNullExpressionValue(nameAndVersion, "java.lang.String.format(locale, format, *args)");
        tvAppNameAndVersion.setText(nameAndVersion);

        // set this class to listen for the click event on the button
        ((MaterialButton) view.findViewById(R.id.btRateThisApp)).setOnClickListener(this);
        ((MaterialButton) view.findViewById(R.id.btTermsOfUse)).setOnClickListener(this);

        TextView tvIconsMadeBy = (TextView) view.findViewById(R.id.tvIconsMadeBy);
        Intrinsics.checkNotNullExpressionValue(tvIconsMadeBy, "view.tvIconsMadeBy");
        // Fills the credits text from the asset file; the LinkMovementMethod set below is what
        // makes its links respond to taps.
        AppUtilsKt.setHtmlFromAsset(tvIconsMadeBy, "icons-made-by.html");
        TextView tvIconsMadeBy2 = (TextView) view.findViewById(R.id.tvIconsMadeBy);
        Intrinsics.checkNotNullExpressionValue(tvIconsMadeBy2, "view.tvIconsMadeBy");
        tvIconsMadeBy2.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // Dispatch is by view id: the rate button takes the else branch, the terms button
        // navigates, and any other id is ignored.
        if (id != R.id.btRateThisApp) {
            if (id == R.id.btTermsOfUse) {
                NavController findNavController = NavHostFragment.findNavController(this);
                Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                // Navigates with an empty bundle and no navigation options.
                findNavController.navigate(R.id.action_termsOfUse, new Bundle(), null);
            }
        } else {
            Activity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(activity, "activity");
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Locale.US keeps the link identical on every device; the single placeholder takes
                // this app's package name.
                String storeUrl = String.format(Locale.US, "https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(
                        new Object[]{activity.getPackageName()}, 1));

                Intrinsics.checkNotNullExpressionValue(storeUrl, "java.lang.String.format(locale, format, *args)");

                intent.setData(Uri.parse(storeUrl));
                // Limiting the intent to that one package stops any other app from handling it. If
                // the package is absent, startActivity throws ActivityNotFoundException, the empty
                // catch swallows it, and the tap does nothing.
                intent.setPackage("com.android.vending");
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
