/*
 * A LinearLayout that holds a FlavorListener for flavor change and removal callbacks and looks up
 * its child views through a lazily built id cache. Its nested AnimationEndListener turns an
 * animator's end callback into a call of a Kotlin function, and leaves the other three callbacks
 * empty.
 */
package app.calculator.view;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlavorView extends LinearLayout {
    public FlavorListener listener;
    public HashMap viewCache;

    public FlavorView(Context context) {
        super(context);
    }

    /**
     * Creates the map on first use, then returns a view by id and looks it up only on a cache
     * miss; a null result is stored but looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public final FlavorListener getListener() {
        return listener;
    }

    public final void setListener(FlavorListener listener) {
        this.listener = listener;
    }

    public interface FlavorListener {
        void onFlavorChanged(FlavorModel.Flavor flavor);

        void onFlavorRemoved(FlavorModel.Flavor flavor);
    }

    // Runs the given action once an animation has ended.
    public static final class AnimationEndListener implements Animator.AnimatorListener {
        public final Function0<Unit> onEnd;

        public AnimationEndListener(Function0<Unit> onEnd) {
            this.onEnd = onEnd;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Only the end callback acts; cancel, repeat and start do nothing.
            this.onEnd.invoke();
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    }
}
