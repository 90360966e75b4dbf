/*
 * Shows the fixed rows of the "more" menu in a RecyclerView, where the row position is itself the
 * data. onBindViewHolder maps positions 0 to 6 to an icon, a label and one MoreListener callback.
 * getItemCount returns 7 or 6 depending on premium, which decides whether position 6 is ever
 * bound. Every row uses the same layout and a plain MoreViewHolder.
 */
package d.a.a.a.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;

import app.icons.RemoveAdsStore;

public final class MoreAdapter extends RecyclerView.Adapter
{
    /**
     * Used only to get the inflater for new rows.
     */
    public final Context context;

    public final RemoveAdsStore premiumBought;

    /**
     * Receives every row click; one method per row keeps the row-to-action mapping in
     * onBindViewHolder.
     */
    public final MoreListener listener;

    public interface MoreListener
    {
        void onCatalogClick();
        void onWizardClick();
        void onSettingsClick();
        void onBackupClick();
        void onWhatsNewClick();
        void onAboutClick();
        void onPremiumClick();
    }

    // When false, the last row ("Go Premium") is not shown
    public boolean premium;

    /**
     * premium starts true, so all seven rows show at first. If it changes later, RecyclerView only
     * re-reads getItemCount after a notify call on the adapter.
     */
    public MoreAdapter(Context context, RemoveAdsStore premiumBought, MoreListener listener)
    {
        this.context = context;
        this.premiumBought = premiumBought;
        this.listener = listener;
        this.premium = true;
    }

    /**
     * viewType is ignored because all rows share the list_row_more layout and differ only in what
     * binding writes into it.
     */
    @Override
    public MoreViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
            final int viewType)
    {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.list_row_more, parent, false);

        return new MoreViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
            final int position)
    {
        // The cast holds because onCreateViewHolder only ever creates MoreViewHolder.
        MoreViewHolder moreHolder = (MoreViewHolder) holder;
        switch (position)
        {
            case 0:
                ((ImageView)moreHolder.itemView.findViewById(R.id.ivIcon)).setImageResource(R.drawable.ic_catalog);
                ((TextView)moreHolder.itemView.findViewById(R.id.tvItem)).setText("Flavors Catalog");
                // The listener is set on the whole row. Rebinding a recycled row replaces its
                // earlier listener, so a reused view never fires the previous position's action.
                moreHolder.itemView.setOnClickListener(v -> listener.onCatalogClick());
                break;
            case 1:
                ((ImageView)moreHolder.itemView.findViewById(R.id.ivIcon)).setImageResource(R.drawable.ic_drop);
                ((TextView)moreHolder.itemView.findViewById(R.id.tvItem)).setText("Flavor Wizard");
                moreHolder.itemView.setOnClickListener(v -> listener.onWizardClick());
                break;
            case 2:
                ((ImageView)moreHolder.itemView.findViewById(R.id.ivIcon)).setImageResource(R.drawable.ic_settings);
                ((TextView)moreHolder.itemView.findViewById(R.id.tvItem)).setText("Settings");
                moreHolder.itemView.setOnClickListener(v -> listener.onSettingsClick());
                break;
            case 3:
                ((ImageView)moreHolder.itemView.findViewById(R.id.ivIcon)).setImageResource(R.drawable.ic_backup);
                ((TextView)moreHolder.itemView.findViewById(R.id.tvItem)).setText("Backup / Restore");
                moreHolder.itemView.setOnClickListener(v -> listener.onBackupClick());
                break;
            case 4:
                ((ImageView)moreHolder.itemView.findViewById(R.id.ivIcon)).setImageResource(R.drawable.ic_whatsnew);
                ((TextView)moreHolder.itemView.findViewById(R.id.tvItem)).setText("What's New");
                moreHolder.itemView.setOnClickListener(v -> listener.onWhatsNewClick());
                break;
            case 5:
                ((ImageView)moreHolder.itemView.findViewById(R.id.ivIcon)).setImageResource(R.drawable.ic_info);
                ((TextView)moreHolder.itemView.findViewById(R.id.tvItem)).setText("About");
                moreHolder.itemView.setOnClickListener(v -> listener.onAboutClick());
                break;
            case 6:
                ((ImageView)moreHolder.itemView.findViewById(R.id.ivIcon)).setImageResource(R.drawable.ic_shop);
                ((TextView)moreHolder.itemView.findViewById(R.id.tvItem)).setText("Go Premium");
                moreHolder.itemView.setOnClickListener(v -> listener.onPremiumClick());
                break;
            // Never reached while getItemCount is at most 7, since positions run from 0 to count
            // minus 1.
            default:
                break;
        }
    }

    /**
     * Example: with premium false the count is 6, so only positions 0 to 5 are bound and the
     * position-6 row never appears.
     */
    @Override
    public int getItemCount() {
        final int premiumItems = 7;
        final int noPremiumItems = 6;

        return premium ? premiumItems : noPremiumItems;
    }

}
