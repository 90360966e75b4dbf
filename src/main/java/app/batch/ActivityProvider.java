/*
 * Wraps a fragment as a no-argument Kotlin function that returns it unchanged. BatchesListFragment
 * passes one to ViewModelStoreProvider kind 1, which then reads that fragment's own
 * ViewModelStore.
 */
package app.batch;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment activity;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.activity;
    }
}
