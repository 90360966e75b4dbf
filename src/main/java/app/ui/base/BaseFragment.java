package app.ui.base;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import app.presentation.BasePresenter;

import tracking.EventBus;

import k.l.b.m_2;

import o.p.b.j_2;

/**
 * Base fragment that owns a disposable container, logs a start event, and cancels presenter work
 * in O0.
 */
abstract public class BaseFragment extends m_2 {
    public EventBus events;
    public m.a.l.a disposables;
    public InputMethodManager inputMethodManager;

    @Override
    public void N0() {
        super.N0();
        // The disposable container is recreated on every N0, so subscriptions added after the
        // previous O0 go into a new container.
        disposables = new m.a.l.a();

        EventBus events = this.events;
        if (events == null) {
            j_2.j("events");
            throw null;
        }
        events.track(getClass().getSimpleName() + "_started");
    }

    @Override
    public void O0() {
        // Presenter work is cancelled before the disposables are cleared and before super.O0 runs.
        BasePresenter presenter = getLifecycleHandler();
        if (presenter != null) {
            presenter.cancelAll();
        }

        m.a.l.a disposables = this.disposables;
        if (disposables == null) {
            j_2.j("disposables");
            throw null;
        }
        disposables.b();
        super.O0();
        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager == null) {
            j_2.j("inputMethodManager");
            throw null;
        }
        // When K is null, a null token is passed to hideSoftInputFromWindow.
        inputMethodManager.hideSoftInputFromWindow(K != null ? K.getWindowToken() : null, 0);
    }

    /**
     * Subclasses return their presenter here so that O0 can cancel its work; null skips that step.
     */
    public BasePresenter getLifecycleHandler() {
        return null;
    }

    @Override
    public void u0(Bundle savedInstanceState) {
        super.u0(savedInstanceState);
        // turn on the options menu and refresh it when the fragment is visible
        if (!G) {
            // The flag is set only once, and x_2.l is called only when k0() is true and D is
            // false.
            G = true;
            if (k0() && !D) {
                x_2.l();
            }
        }
    }

    @Override
    public void z0() {
        super.z0();
        onResumed();
    }

    public boolean shouldHideKeyboard() {
        return false;
    }

    public void onResumed() {
    }

    /**
     * Throws if this is called before N0 has created the container.
     */
    public final m.a.l.a getDisposables() {
        m.a.l.a disposables = this.disposables;
        if (disposables == null) {
            j_2.j("disposables");
            throw null;
        }
        return disposables;
    }

    public final EventBus getEvents() {
        EventBus events = this.events;
        if (events == null) {
            j_2.j("events");
            throw null;
        }
        return events;
    }
}
