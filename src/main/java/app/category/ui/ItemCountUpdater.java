/*
 * A one-argument function object that marks the given position as selected in the icon picker
 * adapter of its callback's fragment and redraws every item. It does nothing while that adapter is
 * null.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemCountUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final EditCategoryFragment.IconPositionCallback fragment;

    public ItemCountUpdater(EditCategoryFragment.IconPositionCallback iconPositionCallback) {
        super(1);
        fragment = iconPositionCallback;
    }

    @Override
    public Unit invoke(Integer num) {
        int position = num.intValue();
        IconPickerAdapter iconPickerAdapter = fragment.fragment.iconAdapter;
        if (iconPickerAdapter != null) {
            iconPickerAdapter.selectedPosition = position;
            // A full refresh redraws both the previously selected item and the newly selected one.
            iconPickerAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
