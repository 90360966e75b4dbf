/*
 * Shows categories as RecyclerView rows and lets the user reorder them by dragging a handle. The
 * constructor builds an ItemTouchHelper whose callback swaps entries of the shared categories list
 * while a row moves, then reports the whole list to the CategoryListener when the drag ends.
 * ItemHandleTouchListener starts each drag from the row's handle. At bind time, selectionMode
 * decides whether a row offers the handle or responds to icon clicks. boundHolders tracks the
 * holders that are bound and not yet recycled.
 */
package app.category.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.icons.CategoryIcons;
import app.model.EJuiceModel;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import kotlinx.coroutines.GlobalScope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CategoryAdapter extends RecyclerView.Adapter<RowViewHolder> {
    /**
     * Filled in onBindViewHolder and emptied in onViewRecycled; because it is a set, binding the
     * same holder again adds no duplicate.
     */
    public final Set<RowViewHolder> boundHolders;
    /**
     * onMove reorders this same list object in place, and the same object goes to
     * onCategoriesReordered.
     */
    public List<EJuiceCategory> categories;
    public final Context context;
    public final androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    public final EJuiceModel model;
    public final RecyclerView recyclerView;
    /**
     * Read only in onBindViewHolder, so a change reaches rows on screen only once they are bound
     * again.
     */
    public boolean selectionMode;
    public final androidx.recyclerview.widget.ItemTouchHelper.Callback touchCallback;
    public final CategoryListener listener;

    public interface CategoryListener {
        void onCategoriesReordered(List<EJuiceCategory> categories);

        void onCategoryClick(EJuiceCategory category);

        void onCategoryLongClick(EJuiceCategory category);
    }

    public CategoryAdapter(Context context, List<EJuiceCategory> categories, final CategoryListener categoryListener, final RecyclerView recyclerView, EJuiceModel model) {
        this.context = context;
        this.categories = categories;
        this.listener = categoryListener;
        this.recyclerView = recyclerView;
        this.model = model;
        this.touchCallback = new androidx.recyclerview.widget.ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Long press never starts a drag; a drag begins only when the handle's touch
                // listener calls startDrag.
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moving down, from 1 to 3, swaps (1,2) and then (2,3), so the dragged item ends
                // at index 3 and the items in between shift up by one.
                if (fromPosition < toPosition) {
                    for (int position = fromPosition; position < toPosition; position++) {
                        Collections.swap(CategoryAdapter.this.categories, position, position + 1);
                    }
                } else if (fromPosition >= toPosition + 1) {
                    int position = fromPosition;
                    while (true) {
                        int previous = position - 1;
                        Collections.swap(CategoryAdapter.this.categories, position, previous);
                        if (position == toPosition + 1) {
                            break;
                        }
                        position = previous;
                    }
                }
                // A single move notification is enough, because the swaps above have already
                // shifted the list to match.
                CategoryAdapter.this.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // clearView runs when the dragged row is let go, so the listener gets one callback
                // per drag, not one per step, with the list already in its final order.
                categoryListener.onCategoriesReordered(CategoryAdapter.this.categories);
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag flags 51 with swipe flags 0: rows can be dragged but not swiped.
                return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(51, 0);
            }
        };
        this.itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(this.touchCallback);
        this.boundHolders = new LinkedHashSet<>();
        // Drag support is attached to the RecyclerView given here as soon as the adapter is built.
        this.itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.list_row_category, viewGroup, false);
        // Clips the row's drawing to its outline.
        inflate.setClipToOutline(true);
        return new RowViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RowViewHolder rowViewHolder, final int position) {
        this.boundHolders.add(rowViewHolder);
        final String name = this.categories.get(position).getName();
        // Tags the row view with the category it shows.
        rowViewHolder.itemView.setTag(this.categories.get(position));
        TextView textView = (TextView) rowViewHolder.itemView.findViewById(R.id.tvName);
        textView.setText(name);
        // The category's iconid must be a key of CategoryIcons.iconIds, because the value found
        // there is unboxed to a drawable resource id.
        View view = rowViewHolder.itemView;

        ((ImageView) view.findViewById(R.id.ivIcon)).setImageResource(CategoryIcons.iconIds.get(this.categories.get(position).getIconid()).intValue());

        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The recipe count is filled in by bindRecipeCount in a coroutine launched in GlobalScope
        // on the main dispatcher. It runs after this method returns and is not tied to the row's
        // lifetime.
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RecipeCountCoroutineKt.bindRecipeCount(this, position, rowViewHolder, continuation));

        // Both branches set the same six view properties, so a holder recycled from the other mode
        // is fully reset.
        if (this.selectionMode) {
            // In selection mode the icon, count and name are dimmed to half opacity, the handle is
            // shown and enabled, and the icon stops taking clicks.
            ImageView imageView = (ImageView) rowViewHolder.itemView.findViewById(R.id.ivIcon);
            imageView.setAlpha(0.5f);
            TextView textView2 = (TextView) rowViewHolder.itemView.findViewById(R.id.tvRecipes);
            textView2.setAlpha(0.5f);
            TextView textView3 = (TextView) rowViewHolder.itemView.findViewById(R.id.tvName);
            textView3.setAlpha(0.5f);
            ImageView imageView2 = (ImageView) rowViewHolder.itemView.findViewById(R.id.ivHandle);
            imageView2.setAlpha(1.0f);
            ImageView imageView3 = (ImageView) rowViewHolder.itemView.findViewById(R.id.ivHandle);
            imageView3.setEnabled(true);
            ImageView imageView4 = (ImageView) rowViewHolder.itemView.findViewById(R.id.ivIcon);
            imageView4.setEnabled(false);
        }
        else {
            // Outside selection mode the row is fully opaque, the handle is transparent and
            // disabled, and the icon is clickable.
            ImageView imageView5 = (ImageView) rowViewHolder.itemView.findViewById(R.id.ivIcon);
            imageView5.setAlpha(1.0f);
            TextView textView4 = (TextView) rowViewHolder.itemView.findViewById(R.id.tvRecipes);
            textView4.setAlpha(1.0f);
            TextView textView5 = (TextView) rowViewHolder.itemView.findViewById(R.id.tvName);
            textView5.setAlpha(1.0f);
            ImageView imageView6 = (ImageView) rowViewHolder.itemView.findViewById(R.id.ivHandle);
            imageView6.setAlpha(0.0f);
            ImageView imageView7 = (ImageView) rowViewHolder.itemView.findViewById(R.id.ivHandle);
            imageView7.setEnabled(false);
            ImageView imageView8 = (ImageView) rowViewHolder.itemView.findViewById(R.id.ivIcon);
            imageView8.setEnabled(true);
        }
        // Fresh listeners are attached on every bind, each capturing this adapter and this holder.
        View view2 = rowViewHolder.itemView;
        ((ImageView) view2.findViewById(R.id.ivHandle)).setOnTouchListener(new ItemHandleTouchListener(this, rowViewHolder));
        View view3 = rowViewHolder.itemView;
        ((ImageView) view3.findViewById(R.id.ivIcon)).setOnClickListener(new CategoryClickListener(this, rowViewHolder));
        View view4 = rowViewHolder.itemView;
        ((ImageView) view4.findViewById(R.id.ivIcon)).setOnLongClickListener(new CategoryLongClickListener(this, rowViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onViewRecycled(RowViewHolder rowViewHolder) {
        // Removing recycled holders keeps boundHolders limited to rows that are currently bound.
        this.boundHolders.remove(rowViewHolder);
    }
}
