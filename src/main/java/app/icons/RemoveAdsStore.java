/*
 * Stores a boolean flag in SharedPreferences and mirrors it into a BehaviorSubject, so subscribers
 * see the latest value. Reads prefer the subject's value and fall back to the stored flag until
 * something has been emitted. setAdsRemoved writes the flag and a timestamp before emitting, and
 * refresh re-emits the stored flag.
 */
package app.icons;

import android.content.SharedPreferences;

import java.util.Date;

import app.events.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsStore {
    public final io.reactivex.subjects.BehaviorSubject<Boolean> state;
    public final SharedPreferences preferences;
    public final EventBus events;
    public final int maxCount;
    public final String timeKey = "cn475434xm4894d3h463h04349h8j73d893479034";
    public final String flagKey = "3cn434974m49345my34c54895x345cxm5mx3m2345";

    public RemoveAdsStore(SharedPreferences preferences, EventBus events) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(events, "events");
        this.preferences = preferences;
        this.events = events;
        this.maxCount = 3;
        // Starts with no value, so isAdsRemoved reads the preference until setAdsRemoved or
        // refresh pushes one.
        io.reactivex.subjects.BehaviorSubject<Boolean> create = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "BehaviorSubject.create<Boolean>()");
        this.state = create;
    }

    public final boolean isAdsRemoved() {
        // current subject value unless it holds a completion or error; then the stored flag
        Object current = this.state.getValue();
        Boolean isRemoved = (Boolean) (io.reactivex.internal.util.NotificationLite.isComplete(current) || io.reactivex.internal.util.NotificationLite.isError(current) ? null : current);
        return isRemoved == null ? this.preferences.getBoolean(this.flagKey, false) : isRemoved.booleanValue();
    }

    public final void setAdsRemoved(boolean value) {
        // Checked before the write below, because afterwards isAdsRemoved would already report the
        // new value. As a result, the event fires only on a change from true to false.
        if (isAdsRemoved() && !value) {
            this.events.post("appEvent_removeAdsCancelled");
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        this.preferences.edit().putLong(this.timeKey, new Date().getTime()).putBoolean(this.flagKey, value).apply();
        this.state.onNext(Boolean.valueOf(value));
    }

    public final void refresh() {
        this.state.onNext(Boolean.valueOf(this.preferences.getBoolean(this.flagKey, false)));
    }
}
