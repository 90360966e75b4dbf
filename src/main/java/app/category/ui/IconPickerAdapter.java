/*
 * Shows one cell per entry in CategoryIcons.iconIds, so a position is also the icon's index. Each
 * bind sets the image and marks the cell selected when its position equals selectedPosition. It
 * also attaches a fresh IconClickListener that updates that field and calls the listener.
 */
package app.category.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.icons.CategoryIcons;

import com.taldarel.ejuicemasterdiy.R;

/**
 * Grid of the category icons; highlights the selected one and reports selections to the listener.
 */
public final class IconPickerAdapter extends RecyclerView.Adapter {
    /**
     * Null means no icon is chosen yet, so no cell is marked. The field is public and is set by
     * IconClickListener.
     */
    public Integer selectedPosition;
    public final Context context;
    public final IconPickerAdapter.OnIconSelectedListener listener;

    // Item count
    @Override
    public int getItemCount() {
        // Positions therefore run from 0 to iconIds.size() - 1 and index straight into that list.
        return CategoryIcons.iconIds.size();
    }

    // Binds the icon at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        View v = holder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "holder.itemView");
        ((ImageView)v.findViewById(R.id.ivIcon)).setImageResource(((Number)CategoryIcons.iconIds.get(position)).intValue());
        v = holder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "holder.itemView");
        Integer selected = this.selectedPosition;
        // Selection is set to true or false on every bind because holders are recycled. For
        // example, with selectedPosition 3, only the holder bound at position 3 is marked and a
        // reused one loses its old highlight.
        v.setSelected(selected != null && selected == position);
        // A new listener per bind captures the current position and replaces the one the recycled
        // view held.
        holder.itemView
                .setOnClickListener(new IconClickListener(this, position));
    }

    // Creates an icon row holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's own context, not the parent's.
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_row_category_icon, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return new IconViewHolder(view);
    }

    public IconPickerAdapter(Context context, IconPickerAdapter.OnIconSelectedListener listener) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }
    public interface OnIconSelectedListener {
        void onIconSelected(int position);
    }
}
