/*
 * Picks a ViewModelStore on demand by kind. Kind 0 treats the owner as a fragment and returns its
 * activity's store. Kind 1 treats the owner as a function, calls it, and returns the store of
 * whatever it yields.
 */
package app.batch;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Chooses the branch in invoke; only 0 and 1 are handled.
     */
    public final int kind;
    public final Object owner;

    public ViewModelStoreProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        int selector = kind;
        if (selector != 0) {
            if (selector != 1) {
                // Any other kind throws: throw null raises a NullPointerException.
                throw null;
            }
            Object storeOwner = ((Function0)this.owner).invoke();
            ViewModelStore store = ((ViewModelStoreOwner)storeOwner).getViewModelStore();
            return store;
        }

        ComponentActivity activity = ((Fragment)this.owner).requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
