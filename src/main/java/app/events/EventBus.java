/*
 * Counts named events in SharedPreferences and broadcasts each new count through one Rx subject.
 * post raises the stored count under the instance lock and then emits an event-and-count pair.
 * observe narrows that shared stream to one name and maps it to the count. Counts persist, so the
 * first post of a name ever gives 1 and a later run goes on from the stored value.
 */
package app.events;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The application's one event bus. Each posted event is counted in the given preferences (key = the
 * event name), and observers of that event receive the new count, i.e. how many times the event has
 * happened so far, counting earlier runs of the app. Observers only see events posted after they
 * subscribe.
 */
public final class EventBus {
    private final SharedPreferences preferences;
    /**
     * Serialized, so onNext calls from several threads never overlap.
     */
    private final Subject<Posted> posted = PublishSubject.<Posted>create().toSerialized();
    /**
     * Main-thread handler, for posting an event later (MainActivity delays appEvent_appLaunch).
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public EventBus(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Records one more occurrence of the event and emits the new count to its observers.
     */
    public void post(String event) {
        int count;
        // The read and the write share one lock, so two threads posting "x" at a stored 2 get 3
        // and 4, not 3 twice; apply updates the in-memory preferences at once and writes to disk
        // later.
        synchronized (this) {
            count = preferences.getInt(event, 0) + 1;
            preferences.edit().putInt(event, count).apply();
        }
        posted.onNext(new Posted(event, count));
    }

    /**
     * Emits, for each later post of the event, how many times it has happened.
     */
    public Observable<Integer> observe(String event) {
        return posted.filter(p -> p.event.equals(event)).map(p -> p.count);
    }

    private static final class Posted {
        final String event;
        final int count;

        Posted(String event, int count) {
            this.event = event;
            this.count = count;
        }
    }
}
