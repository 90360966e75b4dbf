/*
 * Pager adapter for three batch tabs: all, ready and steeping. getItem and getPageTitle map
 * indices 0, 1 and 2 in the same order. The behavior flag passed to the superclass resumes only
 * the page being shown, and saveState returns null, so this adapter saves no page state.
 */
package app.batch;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taldarel.ejuicemasterdiy.R;

import kotlin.jvm.internal.Intrinsics;

public final class BatchesTabsAdapter extends FragmentStatePagerAdapter {
    public final Context context;

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle.
        return 3;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the saved state of the page fragments is not kept by this adapter.
        return null;
    }

    public BatchesTabsAdapter(Context context, FragmentManager fm) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: pages that are not showing go no further
        // than STARTED.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        // Same order as the titles: all batches, ready, steeping.
        if (i == 1) {
            return new ReadyBatchesFragment();
        } else if (i == 2) {
            return new SteepingBatchesFragment();
        }
        // Any index other than 1 or 2, including 0, gives the all-batches page.
        return new AllBatchesFragment();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        if (i == 0) {
            String string = this.context.getString(R.string.batches_all);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.batches_all)");
            return string;
        } else if (i == 1) {
            String string2 = this.context.getString(R.string.batches_ready);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.batches_ready)");
            return string2;
        } else if (i != 2) {
            // An index outside 0 to 2 gets an empty title.
            return "";
        } else {
            String string3 = this.context.getString(R.string.batches_steeping);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.batches_steeping)");
            return string3;
        }
    }
}
