/*
 * The single Consumer class used as every step of the NudgeView pipelines. The mode given at
 * construction selects the step, and owner must be the NudgeView the pipelines belong to.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import io.reactivex.functions.Consumer;

public final class NudgeAction<T> implements Consumer {
    public final int mode;

    public final Object owner;

    public NudgeAction(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object view) {
        // Mode 0 forwards the view to exitRelay, and 1 adds it with a fade-in. Modes 2 and 4
        // forward it to removeRelay, 3 and 5 run fadeOutAndRemove, and 6 removes it from the
        // layout. Any other mode throws.
        switch (this.mode) {
            case 0:
                ((NudgeView) this.owner).exitRelay.accept((View) view);
                return;
            case 1:
                NudgeView nudgeView = (NudgeView) this.owner;
                View it = (View) view;
                // Alpha is zeroed before addView so the view is never drawn at full opacity before
                // its fade-in starts.
                it.setAlpha(0.0f);
                nudgeView.addView(it);
                // The fade-in uses the owner's animationDuration, 300 ms.
                it.animate().alpha(1.0f).setDuration(nudgeView.animationDuration).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                return;
            case 2:
                ((NudgeView) this.owner).removeRelay.accept((View) view);
                return;
            case 3:
                NudgeView.fadeOutAndRemove((NudgeView) this.owner, (View) view);
                return;
            case 4:
                ((NudgeView) this.owner).removeRelay.accept((View) view);
                return;
            case 5:
                NudgeView.fadeOutAndRemove((NudgeView) this.owner, (View) view);
                return;
            case 6:
                ((NudgeView) this.owner).removeView((View) view);
                return;
            default:
                throw null;
        }
    }
}
