/*
 * Shows three HTML texts, each read from an asset under abouts into its own TextView, and sets the
 * activity title once the activity is created. It keeps no state, and every view creation reloads
 * all three assets.
 */
package com.taldarel.ejuicemasterdiy.view.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;

import d.a.a.a.more.TermsOfUseFragmentBase;
import app.development.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TermsOfUseFragment extends TermsOfUseFragmentBase {

        public void _$_clearFindViewByIdCache() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        // The title is a fixed English string, not a resource, so it is not translated.
        // getActivity must be non-null here, or checkNotNull throws.
        activity.setTitle("Terms of Use");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_terms_of_use, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        TextView tvAboutThisApp = (TextView) view.findViewById(R.id.tvAboutThisApp);
        Intrinsics.checkNotNullExpressionValue(tvAboutThisApp, "view.tvAboutThisApp");
        // Each section pairs one TextView id with one asset path; adding a section needs a new
        // view in the layout and one more such pair here.
        AppUtilsKt.setHtmlFromAsset(tvAboutThisApp, "abouts/about-this-app.html");

        TextView tvAboutVaping = (TextView) view.findViewById(R.id.tvAboutVaping);
        Intrinsics.checkNotNullExpressionValue(tvAboutVaping, "view.tvAboutVaping");
        AppUtilsKt.setHtmlFromAsset(tvAboutVaping, "abouts/about-vaping.html");

        TextView tvAboutTrademarks = (TextView) view.findViewById(R.id.tvAboutTrademarks);
        Intrinsics.checkNotNullExpressionValue(tvAboutTrademarks, "view.tvAboutTrademarks");
        AppUtilsKt.setHtmlFromAsset(tvAboutTrademarks, "abouts/about-trademarks.html");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
