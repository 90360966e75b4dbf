/*
 * Supplies the ViewModelStore that decides the scope of each view model BackupRestoreFragment
 * creates. Kinds 0, 1 and 2 return the hosting activity's store, so those view models outlive the
 * fragment and are shared with other fragments of the same activity. Kind 3 treats owner as a
 * Function0 and returns the store of whatever that function produces.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackupRestoreOwnerProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public BackupRestoreOwnerProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final ViewModelStore invoke() {
        int i = this.kind;
        if (i == 0) {
            Fragment fragment = (Fragment) this.owner;
            // requireActivity throws IllegalStateException when the fragment is detached.
            ComponentActivity activity = fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i == 1) {
            Fragment fragment = (Fragment) this.owner;
            ComponentActivity activity = fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i == 2) {
            Fragment fragment = (Fragment) this.owner;
            ComponentActivity activity = fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i != 3) {
            // Any other kind throws NullPointerException.
            throw null;
        } else {
            // For kind 3, owner must be a Function0 returning a ViewModelStoreOwner, such as
            // BackupRestoreActivityProvider returning the fragment; otherwise the cast throws
            // ClassCastException.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
