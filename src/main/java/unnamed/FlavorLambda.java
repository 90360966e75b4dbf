/*
 * Runs DeleteUserFlavorJob in the view model's coroutine scope when invoked, with kind 0 passing
 * false and kind 1 passing true. The Bundle argument is cast but never read. The fragment's view
 * model is fetched on every call, not at construction, and invoke returns Unit as soon as the job
 * is launched.
 */
package unnamed;

import android.os.Bundle;

import app.catalog.ui.DeleteUserFlavorJob;

import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorFragment;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A callback taking a Bundle. Both kinds start DeleteUserFlavorJob on the fragment's view model,
 * differing only in the boolean passed. holder must be the FlavorFragment.
 */
public final class FlavorLambda extends Lambda<kotlin.Unit> implements Function1<Bundle, kotlin.Unit> {
    /**
     * Only 0 and 1 are handled; any other value makes invoke throw a NullPointerException through
     * throw null.
     */
    public final int kind;
    /**
     * Cast to FlavorFragment on each invoke, so another type fails there with ClassCastException.
     */
    public final Object holder;

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Bundle obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                Bundle bundle = (Bundle) obj;
                FlavorFragment fragment = (FlavorFragment) this.holder;
                FlavorViewModel model = fragment.getViewModel();
                // viewModelScope ties the job to the view model's lifetime, so it is cancelled
                // when the view model is cleared; DEFAULT start schedules it at once.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new DeleteUserFlavorJob(model, true).run(c));
                return kotlin.Unit.INSTANCE;
            }
            throw null;
        }
        Bundle bundle2 = (Bundle) obj;
        FlavorFragment fragment = (FlavorFragment) this.holder;
        FlavorViewModel model = fragment.getViewModel();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new DeleteUserFlavorJob(model, false).run(c));
        return kotlin.Unit.INSTANCE;
    }

    public FlavorLambda(int kind, Object holder) {
        // Arity 1 for the Kotlin Lambda base, matching the single Bundle parameter.
        super(1);
        this.kind = kind;
        this.holder = holder;
    }
}
