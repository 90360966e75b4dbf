/*
 * Feeds brand rows to a RecyclerView from the public brands list. New rows are inflated from
 * list_row_brand. Each bind fills the short name, the display name and the concentrate count. Taps
 * reach the brandClicks relay through a BrandClickListener made fresh for each bound row. brands
 * is a plain field with no setter, so assigning it does not refresh the list by itself, and a null
 * list counts as zero rows.
 */
package app.catalog.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.jakewharton.rxrelay2.PublishRelay;

public final class BrandsAdapter
extends RecyclerView.Adapter<BrandViewHolder> {
    /**
     * A PublishRelay never errors or completes, and subscribers receive only the taps made after
     * they subscribe.
     */
    @NotNull
    public final PublishRelay<BrandsViewModel.Brand> brandClicks;
    /**
     * Null until a caller assigns it; getItemCount reports 0 in that case.
     */
    @Nullable
    public List<BrandsViewModel.Brand> brands;
    /**
     * Used only to obtain a LayoutInflater for new rows.
     */
    @NotNull
    public final Context context;

    public BrandsAdapter(@NotNull Context context) {
        Intrinsics.checkNotNullParameter((Object)context, (String)"context");
        this.context = context;
        PublishRelay<BrandsViewModel.Brand> publishRelay = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(publishRelay, (String)"PublishRelay.create<BrandsViewModel.Brand>()");
        this.brandClicks = publishRelay;
    }

    public void onBindViewHolder(@NotNull BrandViewHolder holder, int position) {
        TextView textView;
        BrandViewHolder holder2 = holder;
        Intrinsics.checkNotNullParameter((Object)holder2, (String)"holder");
        List<BrandsViewModel.Brand> list = this.brands;
        if (list != null) {
            // The position is within range because getItemCount reports this same list's size.
            BrandsViewModel.Brand brand = list.get(position);
            if (brand != null) {
                // A blank or empty name shows "No Brand", so "   " becomes "No Brand" while
                // "Alpha" is shown as is.
                String brandName = StringsKt.isBlank((CharSequence)brand.name) || brand.name.length() == 0 ? "No Brand" : brand.name;
                TextView shortNameView = (TextView)holder2.itemView.findViewById(R.id.tvBrandShort);
                Intrinsics.checkNotNullExpressionValue((Object)shortNameView, (String)"holder.itemView.tvBrandShort");
                textView = shortNameView;
                textView.setText((CharSequence)brand.shortName);
                TextView nameView = (TextView)holder2.itemView.findViewById(R.id.tvName);
                Intrinsics.checkNotNullExpressionValue((Object)nameView, (String)"holder.itemView.tvName");
                textView = nameView;
                textView.setText((CharSequence)brandName);
                TextView countView = (TextView)holder2.itemView.findViewById(R.id.tvNumberOfFlavors);
                Intrinsics.checkNotNullExpressionValue((Object)countView, (String)"holder.itemView.tvNumberOfFlavors");
                textView = countView;
                // The count is appended unchanged, so 12 gives "12 concentrates".
                textView.setText((CharSequence)(brand.count + " concentrates"));
                // The listener is replaced on every bind so a recycled row emits the brand it now
                // displays.
                holder2.itemView.setOnClickListener(new BrandClickListener(brand, this, holder2));
            }
        }
    }

    @NotNull
    public BrandViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object)parent, (String)"parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.list_row_brand, parent, false);
        Intrinsics.checkNotNullExpressionValue((Object)itemView, (String)"view");
        return new BrandViewHolder(itemView);
    }

    public int getItemCount() {
        List<BrandsViewModel.Brand> list = this.brands;
        // A null list maps to 0 rows.
        Integer n = list != null ? Integer.valueOf(list.size()) : null;
        return n == null ? 0 : n;
    }
}
