package app.ui.base;

import app.events.EventBus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base fragment that logs a "<Class string>_started" event (e.g. "class a.b.XFragment_started", the key
 * MainActivity registers tutorials under) each time onStart runs and forwards onResume to
 * onResumed.
 */
public class TrackedFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public EventBus events;

    @Override
    public void onStart() {
        super.onStart();

        EventBus events = this.events;
        // The events field must be set before onStart runs; if it is null, throwUninitializedPropertyAccessException is called and then
        // null is thrown.
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("events");
            throw null;
        }
        events.post(getClass() + "_started");
    }

    @Override
    public void onResume() {
        super.onResume();

        onResumed();
    }

    /**
     * Hook that subclasses can override; by default it does nothing.
     */
    public void onResumed() {
    }
}
