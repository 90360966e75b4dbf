package com.taldarel.ejuicemasterdiy.db.entities;

import com.taldarel.ejuicemasterdiy.R;

/**
 * Enum used to map criteria for recipes list sorting.
 */
public enum RecipesSortingCriteria {
    /**
     * Declaration order is the ordinal order, so inserting or reordering constants shifts any
     * stored ordinals.
     */
    SORT_BY_NAME(R.string.sort_by_name),
    SORT_BY_HIGHER_VG(R.string.highest_vg_content),
    SORT_BY_HIGHER_PG(R.string.highest_pg_content),
    SORT_BY_HIGHEST_NIC(R.string.highest_nicotine_content),
    SORT_BY_LOWEST_NIC(R.string.lowest_nicotine_content),
    SORT_BY_MORE_RECENT(R.string.more_recent),
    SORT_MANUAL(R.string.custom),
    ;

    // String resource of the criterion's label
    public final int labelRes;

    /**
     * Each constant carries only the string resource shown as its label.
     */
    RecipesSortingCriteria(int labelRes) {
        this.labelRes = labelRes;
    }
}
