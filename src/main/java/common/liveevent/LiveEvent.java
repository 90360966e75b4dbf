/*
 * Delivers each value passed to setValue at most once per observer: every observer is wrapped in a
 * PendingObserver whose flag setValue raises and whose onChanged forwards only while the flag is
 * up, then lowers it, so the values LiveData replays are dropped.
 */
package common.liveevent;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * A MutableLiveData for one-shot events: each value set is delivered once to each observer that is
 * registered, and is not delivered again on re-subscription or configuration change.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    private final List<PendingObserver<? super T>> observers = new ArrayList<>();

    public LiveEvent() {
        super();
    }

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Starts not pending, so the current value LiveData replays to a new observer is dropped.
        PendingObserver<? super T> wrapper = new PendingObserver<>(observer);
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    @MainThread
    @Override
    public void removeObserver(Observer<? super T> observer) {
        // Matches by wrapper or wrapped observer and removes only the first match; unknown
        // observers go straight to LiveData.
        for (PendingObserver<? super T> wrapper : new ArrayList<>(observers)) {
            if (wrapper == observer || wrapper.observer == observer) {
                observers.remove(wrapper);
                super.removeObserver(wrapper);
                return;
            }
        }
        super.removeObserver(observer);
    }

    @MainThread
    @Override
    public void setValue(T value) {
        for (PendingObserver<? super T> wrapper : observers) {
            // Flags go up before super.setValue, which dispatches to active observers at once.
            wrapper.pending = true;
        }
        super.setValue(value);
    }

    private static final class PendingObserver<T> implements Observer<T> {
        final Observer<T> observer;
        boolean pending;

        PendingObserver(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
