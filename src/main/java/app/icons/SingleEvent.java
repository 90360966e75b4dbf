package app.icons;

import o.p.a.l_2;
import o.p.b.j_2;

/**
 * Wraps a value so that its handler runs at most once, however many observers receive the same
 * event.
 */
public class SingleEvent<T> {
    public final T content;
    public boolean handled;

    public SingleEvent(T content) {
        this.content = content;
    }

    /**
     * The flag is set only after the action returns, so an action that throws leaves the event
     * unhandled and a later call runs it again.
     */
    public final void consume(l_2<? super T, o.l_2> action) {
        j_2.e(action, "action");
        if (!handled) {
            action.e(content);
            handled = true;
        }
    }
}
