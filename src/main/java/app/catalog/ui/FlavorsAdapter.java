/*
 * Binds flavor rows for a RecyclerView from the public flavors list. Each bind sets the icon, the
 * name, an optional brand, the suggested percentage and an optional steeping time. It also
 * attaches a FlavorClickListener that pushes taps to flavorClicks, and shows the highlight overlay
 * only on highlightedPosition. Rows are recycled, so every optional view is explicitly made
 * visible or gone on each bind; otherwise a row would keep the previous flavor's state. flavors
 * and highlightedPosition are fields set by callers: a null list gives zero rows, and a null
 * highlight hides every overlay.
 */
package app.catalog.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.development.AppUtilsKt;
import app.icons.FlavorIcons;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.jakewharton.rxrelay2.PublishRelay;

public final class FlavorsAdapter extends RecyclerView.Adapter<FlavorsAdapter.FlavorViewHolder> {
    /**
     * Relay of tapped flavors; subscribers get only the taps made after they subscribe, and it
     * never errors or completes.
     */
    @NotNull
    public final PublishRelay<FlavorModel.Flavor> flavorClicks;
    @Nullable
    public List<FlavorModel.Flavor> flavors;
    /**
     * Adapter position to highlight, or null for none; it is compared at bind time, so a change
     * shows only on rows bound afterwards.
     */
    public Integer highlightedPosition;
    @NotNull
    public final Context context;

    public FlavorsAdapter(@NotNull Context context) {
        Intrinsics.checkNotNullParameter((Object)context, (String)"context");
        this.context = context;
        PublishRelay<FlavorModel.Flavor> publishRelay = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(publishRelay, (String)"PublishRelay.create<FlavorModel.Flavor>()");
        this.flavorClicks = publishRelay;
    }

    public void onBindViewHolder(@NotNull FlavorViewHolder holder, int position) {
        TextView foundTextView;
        FlavorViewHolder flavorViewHolder = holder;
        Intrinsics.checkNotNullParameter((Object)flavorViewHolder, (String)"holder");
        List<FlavorModel.Flavor> list = this.flavors;
        // With a null list, the row is left as it was.
        FlavorModel.Flavor flavor = list != null ? list.get(position) : null;
        if (flavor != null) {
            ImageView foundIconView = (ImageView)flavorViewHolder.itemView.findViewById(R.id.ivFlavor);
            Intrinsics.checkNotNullExpressionValue((Object)foundIconView, (String)"holder.itemView.ivFlavor");
            ImageView iconView = foundIconView;
            Intrinsics.checkNotNullParameter((View)iconView, (String)"$this$setFlavorIcon");
            Intrinsics.checkNotNullParameter(flavor, (String)"flavor");
            ImageView imageView = iconView;
            // The icon resource is chosen from the flavor's name by FlavorIcons.
            imageView.setImageResource(FlavorIcons.iconFor(flavor.getName()));

            TextView foundNameView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue((Object)foundNameView, (String)"holder.itemView.tvName");
            TextView nameView = foundNameView;
            AppUtilsKt.setTextOrHide(nameView, flavor.getName());

            // An empty brand hides both the "by" label and the brand text, so neither is left
            // showing from a recycled row.
            if (flavor.getBrand().length() > 0) {
                TextView foundByView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvBy);
                Intrinsics.checkNotNullExpressionValue((Object)foundByView, (String)"holder.itemView.tvBy");
                TextView byView = foundByView;
                // 0 is View.VISIBLE and 8 is View.GONE; GONE also frees the space the view took.
                byView.setVisibility(0);
                foundTextView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvBrand);
                Intrinsics.checkNotNullExpressionValue((Object)foundTextView, (String)"holder.itemView.tvBrand");
                TextView brandView = foundTextView;
                brandView.setText((CharSequence)flavor.getBrand());
                brandView.setVisibility(0);
            } else {
                TextView foundByView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvBy);
                Intrinsics.checkNotNullExpressionValue((Object)foundByView, (String)"holder.itemView.tvBy");
                TextView byView = foundByView;
                byView.setVisibility(8);
                foundTextView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvBrand);
                Intrinsics.checkNotNullExpressionValue((Object)foundTextView, (String)"holder.itemView.tvBrand");
                TextView brandView = foundTextView;
                brandView.setVisibility(8);
            }
            foundTextView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvSuggestedPercentage);
            Intrinsics.checkNotNullExpressionValue((Object)foundTextView, (String)"holder.itemView.tvSuggestedPercentage");
            TextView percentageView = foundTextView;
            // The decimals are hundredths, printed as two digits: 5 and 5 gives "5.05%", and
            // 5 and 25 gives "5.25%".
            String percentage = String.format(Locale.getDefault(), "Suggested percentage: %d.%02d%%",
                    Arrays.copyOf(new Object[]{Integer.valueOf(flavor.getPercentage()),
                    Integer.valueOf(flavor.getPercentageDecimals())}, 2));
            // The default locale is used, so %d may render that locale's digits while the dot and
            // percent sign stay literal.
            Intrinsics.checkNotNullExpressionValue((Object)percentage, (String)"java.lang.String.format(locale, format, *args)");
            AppUtilsKt.setTextOrHide(percentageView, percentage);
            // A null steeping time hides the steeping view; otherwise it is made visible and
            // filled.
            if (flavor.getSteeping() != null) {
                Integer n = flavor.getSteeping();
                // Only exactly 1 is singular: 1 gives "1 day", 3 gives "3 days".
                String prettyTime = n == null || n != 1 ? "days" : "day";
                TextView steepingView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvSteeping);
                Intrinsics.checkNotNullExpressionValue((Object)steepingView, (String)"holder.itemView.tvSteeping");
                TextView steepingTextView = steepingView;
                steepingTextView.setVisibility(0);
                // Only STEEP_LOC_HIGH shows an exact time; any other value, including null, adds
                // "~", so 7 gives "Steeping time: ~7 days".
                if (Intrinsics.areEqual(flavor.getSteepingLoc(), FlavorModel.Flavor.STEEP_LOC_HIGH)) {
                    steepingView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvSteeping);
                    Intrinsics.checkNotNullExpressionValue((Object)steepingView, (String)"holder.itemView.tvSteeping");
                    steepingTextView = steepingView;
                    steepingTextView.setText((CharSequence)("Steeping time: " + flavor.getSteeping() + ' ' + prettyTime));
                } else {
                    steepingView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvSteeping);
                    Intrinsics.checkNotNullExpressionValue((Object)steepingView, (String)"holder.itemView.tvSteeping");
                    steepingTextView = steepingView;
                    steepingTextView.setText((CharSequence)("Steeping time: ~" + flavor.getSteeping() + ' ' + prettyTime));
                }
            } else {
                TextView foundSteepingView = (TextView)flavorViewHolder.itemView.findViewById(R.id.tvSteeping);
                Intrinsics.checkNotNullExpressionValue((Object)foundSteepingView, (String)"holder.itemView.tvSteeping");
                TextView steepingTextView = foundSteepingView;
                steepingTextView.setVisibility(8);
            }
            // A new listener on every bind makes a recycled row emit the flavor it now shows.
            flavorViewHolder.itemView.setOnClickListener(new FlavorClickListener(flavor, this, flavorViewHolder, position));
            View foundHighlightView = flavorViewHolder.itemView.findViewById(R.id.highlight);
            Intrinsics.checkNotNullExpressionValue((Object)foundHighlightView, (String)"holder.itemView.highlight");
            View highlightView = foundHighlightView;
            Integer n = this.highlightedPosition;
            // Shown only when a highlight is set and equals this position; with
            // highlightedPosition 3, only row 3 shows it.
            highlightView.setVisibility(n != null && position == n ? 0 : 8);
        }
    }

    @NotNull
    public FlavorViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object)parent, (String)"parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.list_row_flavor, parent, false);
        Intrinsics.checkNotNullExpressionValue((Object)itemView, (String)"view");
        return new FlavorViewHolder(itemView);
    }

    public int getItemCount() {
        List<FlavorModel.Flavor> list = this.flavors;
        // A null list maps to 0 rows.
        Integer n = list != null ? Integer.valueOf(list.size()) : null;
        return n == null ? 0 : n;
    }

    /**
     * Row holder with no fields; the adapter finds child views by id on each bind.
     */
    public static final class FlavorViewHolder
            extends RecyclerView.ViewHolder {

        public FlavorViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter((Object)itemView, (String)"itemView");
        }
    }
}
