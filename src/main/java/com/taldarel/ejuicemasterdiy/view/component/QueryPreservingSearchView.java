/*
 * A SearchView that keeps its typed query when the action view collapses or expands. It also
 * recolors its inner icons and texts each time it is attached to a window.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.SearchView;

import com.taldarel.ejuicemasterdiy.R;

import androidx.core.view.ViewGroupKt;
import java.util.Iterator;

@Keep
public final class QueryPreservingSearchView extends SearchView {
    public QueryPreservingSearchView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every attach, so a re-attached view gets its colors again.
        setColors(this);
    }

    // Tints the icons and texts of all nested children.
    private final void setColors(ViewGroup viewGroup) {
        Iterator<View> children = ViewGroupKt.iterator(viewGroup);
        while (children.hasNext()) {
            View view = (View) children.next();
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getContext().getColor(R.color.colorTextSearchView), PorterDuff.Mode.MULTIPLY);
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(getContext().getColor(R.color.colorTextSearchView));
                textView.setHintTextColor(getContext().getColor(R.color.colorHintSearchView));
                setCursorPointersNull(textView);
            } else if (view instanceof ViewGroup) {
                setColors((ViewGroup) view);
            }
        }
    }

    private final void setCursorPointersNull(TextView textView) {
        // setTextCursorDrawable exists only from API 29, so on older versions the cursor is left
        // as it is.
        if (Build.VERSION.SDK_INT >= 29) {
            textView.setTextCursorDrawable((Drawable) null);
        }
    }

    @Override // androidx.appcompat.widget.SearchView
    public void onActionViewCollapsed() {
        // The query is read before the base call and restored after it. Passing false means the
        // restore does not submit the query.
        CharSequence query = getQuery();
        super.onActionViewCollapsed();
        setQuery(query, false);
    }

    @Override // androidx.appcompat.widget.SearchView
    public void onActionViewExpanded() {
        // This uses the same capture and restore as collapsing, so expanding keeps the query too
        // and does not submit it.
        CharSequence query = getQuery();
        super.onActionViewExpanded();
        setQuery(query, false);
    }
}
