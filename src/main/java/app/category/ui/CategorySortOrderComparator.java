/*
 * Orders categories by getSortorder using Kotlin's compareValues; each argument is cast to
 * EJuiceCategory, so other element types fail.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import java.util.Comparator;

public final class CategorySortOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((EJuiceCategory) t).getSortorder(), ((EJuiceCategory) t2).getSortorder());
    }
}
