/*
 * Sort options, each storing in labelResId the string resource id of its display label;
 * declaration order fixes each constant's ordinal.
 */
package app.model;

import com.taldarel.ejuicemasterdiy.R;

public enum SortOrder {
    SORT_BY_NAME(R.string.sort_by_name),
    SORT_BY_MORE_RECENT(R.string.more_recent),
    SORT_BY_CHECKED_FIRST(R.string.sort_by_checked_first),
    SORT_BY_UNCHECKED_FIRST(R.string.sort_by_unchecked_first);
    
    public final int labelResId;

    SortOrder(int labelResId) {
        this.labelResId = labelResId;
    }
}
