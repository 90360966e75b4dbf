/*
 * Supplies, on demand, the host activity's default ViewModelProvider factory for the fragment it
 * was given. BatchesListFragment uses it as the factory for its dialog view model.
 */
package app.batch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import common.util.StringFormatHelper;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment activity;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Runs when the lazy view model is first read, not when this object is built. The fragment
        // must be attached by then.
        return StringFormatHelper.activityViewModelFactory(this.activity, "requireActivity()", "requireActivity().defaultViewModelProviderFactory");
    }
}
