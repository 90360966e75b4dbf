/*
 * Binds a list of EJuiceBatch records to recycler rows and forwards taps to a BatchClickListener
 * through BatchItemClickListener. Each bind fills recipe icons, a "name - amount unit" title, the
 * mixed-on text, a steep status line and a status icon. Status is worked out at bind time from
 * calculateRemainingSteepDays against the current clock, so a row changes only when it is rebound.
 * notifyBatchChangedById lets callers rebind the row of one batch, given its id.
 */
package app.batch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import common.util.StringFormatHelper;
import app.development.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public final class BatchListAdapter extends RecyclerView.Adapter<BatchRowViewHolder> {

    /**
     * Read by position in onBindViewHolder and in the click listener; getItemCount reports its
     * size.
     */
    public List<EJuiceBatch> batches;
    public final BatchClickListener listener;
    public final Context context;

    @Override
    public BatchRowViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_row_batch, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Clips the row's children to the view's outline.
        view.setClipToOutline(true);
        return new BatchRowViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return batches.size();
    }

    @Override
    public void onBindViewHolder(BatchRowViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llIcons);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.llIcons");
        AppUtilsKt.addRecipeIcons(linearLayout, batches.get(i).getRecipe(), 2, 30, 4);

        View view2 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        // Recycled views keep whatever translation they had before, so it is reset to 0 on every
        // bind.
        view2.setTranslationX(0.0f);

        View view3 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
        TextView textView = (TextView) view3.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tvName");
        // Example: a recipe named "Mango" with amount 30 and a uom_ml string of "ml" gives "Mango
        // - 30.0 ml", because %s prints the Float with Float.toString.
        textView.setText(String.format(Locale.getDefault(), "%s - %s %s", batches.get(i).getRecipe().getName(), Float.valueOf(batches.get(i).getRecipe().getAmountMl()), context.getString(R.string.uom_ml)));

        View view4 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
        TextView textView2 = (TextView) view4.findViewById(R.id.tvMixedOn);
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.tvMixedOn");
        textView2.setText(AppUtilsKt.getMixedOnString(batches.get(i)));

        View view5 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "holder.itemView");
        TextView textView3 = (TextView) view5.findViewById(R.id.tvReadyWhen);
        Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.tvReadyWhen");
        EJuiceBatch statusBatch = batches.get(i);
        Intrinsics.checkNotNullParameter(statusBatch, "$this$getStatusString");
        Intrinsics.checkNotNullParameter(context, "context");
        // Remaining days are measured from now; zero or a negative count means the batch is ready.
        int remainingDays = AppUtilsKt.calculateRemainingSteepDays(statusBatch, System.currentTimeMillis());
        String statusText;
        if (remainingDays <= 0) {
            statusText = context.getString(R.string.ready);
            Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.ready)");
        } else {
            Locale locale = Locale.getDefault();
            String remainingDaysString = context.getString(R.string.steeping_with_remaining_days);
            Intrinsics.checkNotNullExpressionValue(remainingDaysString, "context.getString(R.stri…ping_with_remaining_days)");

            // Exactly 1 picks the singular word and anything above 1 picks the plural; for 3 days
            // the number part is "3".
            String dayString = remainingDays > 1 ? context.getString(R.string.days) : context.getString(R.string.day);
            // DecimalFormat("0") prints the day count with no decimals before it is put into the
            // localized template.
            statusText = String.format(locale, remainingDaysString, StringFormatHelper.formatNumber(remainingDays, new DecimalFormat("0"), "df.format(value)"), dayString);
            Intrinsics.checkNotNullExpressionValue(statusText, "java.lang.String.format(locale, format, *args)");
        }
        textView3.setText(statusText);

        View view6 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view6, "holder.itemView");
        ImageView imageView = (ImageView) view6.findViewById(R.id.ivStatus);
        EJuiceBatch batch = batches.get(i);
        Intrinsics.checkNotNullParameter(batch, "$this$getStatusIconResId");
        // Remaining days are computed again here; ready batches get ic_done and all others get
        // ic_clock.
        imageView.setImageResource(AppUtilsKt.calculateRemainingSteepDays(batch, System.currentTimeMillis()) <= 0 ? R.drawable.ic_done : R.drawable.ic_clock);

        // A new listener is set on each bind; it keeps the holder, so the position is looked up
        // when the click happens.
        holder.itemView.setOnClickListener(new BatchItemClickListener(this, holder));
    }

    public BatchListAdapter(Context context, List<EJuiceBatch> batches, BatchClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(batches, "batches");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.batches = batches;
        this.listener = listener;
    }

    // Refreshes the row of the first batch with the given id, if there is one.
    public final void notifyBatchChangedById(long id) {
        // Linear scan that stops at the first batch whose id matches; with no match nothing is
        // notified.
        EJuiceBatch batch = null;
        for (EJuiceBatch candidate : batches) {
            if (candidate.getId() == id) {
                batch = candidate;
                break;
            }
        }
        if (batch != null) {
            notifyItemChanged(batches.indexOf(batch));
        }
    }

    /**
     * Receives the batch of the tapped row.
     */
    public interface BatchClickListener {
        void onBatchClick(EJuiceBatch batch);
    }
}
