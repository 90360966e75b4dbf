/*
 * Spinner adapter that shows each category with its name and icon. It uses one layout for the
 * selected item and another for drop-down rows. Counts and items are read from its own list rather
 * than from ArrayAdapter's storage. Icons come from looking up each category's icon id in
 * CategoryIcons.iconIds.
 */
package app.category.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.icons.CategoryIcons;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import java.util.List;

public final class CategorySpinnerAdapter extends ArrayAdapter<EJuiceCategory> {
    /**
     * Stores the caller's list itself, not a copy, so getCount and getItem follow any later edits
     * to it.
     */
    public final List<EJuiceCategory> categories;


    public CategorySpinnerAdapter(Context context, List<EJuiceCategory> categories) {
        // No items are handed to ArrayAdapter here, which is why getCount and getItem are
        // overridden to use categories. The layout id is only the base class default, since both
        // view methods inflate their own views.
        super(context, R.layout.spinner_item_category_selected);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public EJuiceCategory getItem(int position) {
        return this.categories.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = convertView;
        // A recycled view is reused as is; only its text and icon are rewritten.
        if (convertView == null) {
            itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.spinner_item_category_selected, parent, false);
        }

        View v = itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
        TextView nameTextView = (TextView)v.findViewById(R.id.tvName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameTextView, "v.tvName");;
        // Text and icon come from the same list entry; the icon's drawable resource is the
        // CategoryIcons.iconIds entry found with the category's icon id.
        nameTextView.setText((CharSequence)((EJuiceCategory)categories.get(position)).getName());
        ((ImageView)v.findViewById(R.id.ivIcon)).setImageResource(((Number)CategoryIcons.iconIds.get(((EJuiceCategory)categories.get(position)).getIconid())).intValue());
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (convertView == null) {
            // Drop-down rows inflate spinner_item_category, a different layout from the one used
            // for the closed spinner.
            itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.spinner_item_category, parent, false);
        }

        View v = itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
        TextView nameTextViewHint = (TextView)v.findViewById(R.id.tvName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameTextViewHint, "v.tvName");
        nameTextViewHint.setText((CharSequence) categories.get(position).getName());
        ((ImageView)v.findViewById(R.id.ivIcon)).setImageResource(((Number)CategoryIcons.iconIds.get(((EJuiceCategory)categories.get(position)).getIconid())).intValue());
        return v;
    }

}
