/*
 * Click listener that fades a view out while sliding it sideways, then tells the flavor listener
 * that the flavor was removed.
 */
package app.calculator.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideOutClickListener implements View.OnClickListener {
    public final View view;
    public final FlavorView.FlavorListener listener;
    public final FlavorModel.Flavor flavor;

    @Override
    public final void onClick(View clicked) {
        ViewPropertyAnimator animator = this.view.animate().alpha(0.0F);
        View view = this.view;
        // Moves right by a distance equal to the view's height (120 pixels for a view 120 pixels
        // tall) over 300 ms; removal is reported from the end callback, so the listener hears of
        // it only after the animation finishes.
        animator.translationX((float) view.getHeight()).setDuration(300L)
                .setListener(new FlavorView.AnimationEndListener(new SlideOutEndAction())).start();
    }

    public SlideOutClickListener(View view, FlavorView.FlavorListener listener, FlavorModel.Flavor flavor) {
        this.view = view;
        this.listener = listener;
        this.flavor = flavor;
    }

    // Reports the removal once the slide-out animation has finished.
    final class SlideOutEndAction implements Function0<Unit> {
        @Override
        public Unit invoke() {
            SlideOutClickListener outer = SlideOutClickListener.this;
            outer.listener.onFlavorRemoved(outer.flavor);
            return Unit.INSTANCE;
        }
    }
}
