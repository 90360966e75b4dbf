/*
 * A one-argument function object. Given a category, it dismisses the fragment of its
 * DeleteActionCallback, then wraps that category in a SingleEvent and posts it to the
 * CategoryActionsViewModel's dismissEvent, so observers receive which category the action
 * concerned.
 */
package app.category.ui;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;
import com.taldarel.ejuicemasterdiy.view.category.CategoryActionsViewModel;
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment;

import app.icons.SingleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryDeleteAction extends Lambda<Unit> implements Function1<EJuiceCategory, Unit> {
    public final EditCategoryFragment.DeleteActionCallback owner;

    public CategoryDeleteAction(EditCategoryFragment.DeleteActionCallback deleteActionCallback) {
        // Arity 1 matches the single EJuiceCategory parameter of invoke.
        super(1);
        owner = deleteActionCallback;
    }

    @Override
    public Unit invoke(EJuiceCategory eJuiceCategory) {
        owner.fragment.dismiss();
        ((CategoryActionsViewModel) owner.fragment.viewModel.getValue()).dismissEvent.setValue(new SingleEvent<>(eJuiceCategory));
        return Unit.INSTANCE;
    }
}
