package app.ui.base;

import tracking.EventBus;

import o.p.b.j_2;

/**
 * Base fragment that logs a "<SimpleName>_started" event each time N0 runs and forwards z0 to
 * onResumed.
 */
public class TrackedFragment extends d.d.b.c.i.e {
    public EventBus events;

    @Override
    public void N0() {
        super.N0();

        EventBus events = this.events;
        // The events field must be set before N0 runs; if it is null, j_2.j is called and then
        // null is thrown.
        if (events == null) {
            j_2.j("events");
            throw null;
        }
        events.track(getClass().getSimpleName() + "_started");
    }

    @Override
    public void z0() {
        super.z0();

        onResumed();
    }

    /**
     * Hook that subclasses can override; by default it does nothing.
     */
    public void onResumed() {
    }
}
