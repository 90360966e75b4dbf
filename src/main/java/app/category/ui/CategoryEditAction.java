/*
 * A one-argument function object. Given a category, it closes the fragment of its
 * EditActionCallback, then sets the CategoryActionsViewModel's confirmEvent to a SingleEvent that
 * wraps that category, and returns Unit.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoryActionsViewModel;
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment;

import app.icons.SingleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryEditAction extends Lambda<Unit> implements Function1<EJuiceCategory, Unit> {
    public final EditCategoryFragment.EditActionCallback owner;

    public CategoryEditAction(EditCategoryFragment.EditActionCallback editActionCallback) {
        // Arity 1 matches invoke's one EJuiceCategory argument.
        super(1);
        owner = editActionCallback;
    }

    @Override
    public Unit invoke(EJuiceCategory eJuiceCategory) {
        owner.fragment.dismiss();
        ((CategoryActionsViewModel) owner.fragment.viewModel.getValue()).confirmEvent.setValue(new SingleEvent<>(eJuiceCategory));
        return Unit.INSTANCE;
    }
}
