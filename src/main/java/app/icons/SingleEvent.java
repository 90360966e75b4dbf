/*
 * Wraps a value so that consume runs its action on that value at most once across all calls.
 */
package app.icons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class SingleEvent<T> {
    public final T content;
    public boolean handled;

    public SingleEvent(T content) {
        this.content = content;
    }

    public final void consume(Function1<? super T, kotlin.Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // handled is set only after the action returns, so an action that throws leaves the event
        // unconsumed for a later retry.
        if (!handled) {
            action.invoke(content);
            handled = true;
        }
    }
}
