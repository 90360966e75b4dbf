package app.ui.base;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import app.presentation.BasePresenter;

import app.events.EventBus;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base fragment that owns a disposable container, logs a start event, and cancels presenter work
 * in onDestroyView.
 */
abstract public class BaseFragment extends Fragment {
    public EventBus events;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public InputMethodManager inputMethodManager;

    @Override
    public void onStart() {
        super.onStart();
        // The disposable container is recreated on every onStart and the previous one disposed, so
        // subscriptions made in the previous onResume end and onResume makes them again.
        disposables.dispose();
        disposables = new io.reactivex.disposables.CompositeDisposable();

        EventBus events = this.events;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("events");
            throw null;
        }
        events.post(getClass() + "_started");
    }

    @Override
    public void onDestroyView() {
        // Presenter work is cancelled before the disposables are cleared and before super.onDestroyView runs.
        BasePresenter presenter = getLifecycleHandler();
        if (presenter != null) {
            presenter.cancelAll();
        }

        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        if (disposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
            throw null;
        }
        disposables.dispose();
        super.onDestroyView();
        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputMethodManager");
            throw null;
        }
        // When getView() is null, a null token is passed to hideSoftInputFromWindow.
        inputMethodManager.hideSoftInputFromWindow(getView() != null ? getView().getWindowToken() : null, 0);
    }

    /**
     * Subclasses return their presenter here so that onDestroyView can cancel its work; null skips that step.
     */
    public BasePresenter getLifecycleHandler() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // turn on the options menu and refresh it when the fragment is visible
        if (!hasOptionsMenu()) {
            // The flag is set only once, and invalidateOptionsMenu is called only when isAdded() is true and isHidden() is
            // false.
            setHasOptionsMenu(true);
            if (isAdded() && !isHidden()) {
                requireActivity().invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }

    public boolean shouldHideKeyboard() {
        return false;
    }

    public void onResumed() {
    }

    /**
     * Throws if this is called before onStart has created the container.
     */
    public final io.reactivex.disposables.CompositeDisposable getDisposables() {
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        if (disposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
            throw null;
        }
        return disposables;
    }

    public final EventBus getEvents() {
        EventBus events = this.events;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("events");
            throw null;
        }
        return events;
    }
}
