/*
 * Animator listener that makes the ivHandle view of its holder's row visible as soon as an
 * animation starts.
 */
package app.category.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;

public final class ShowHandleListener implements Animator.AnimatorListener {
    public final RecyclerView.ViewHolder holder;

    public ShowHandleListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    /**
     * Only this callback acts. The end, cancel and repeat callbacks do nothing, so the handle
     * stays visible after a cancelled animation.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        ImageView imageView = (ImageView) this.holder.itemView.findViewById(R.id.ivHandle);
        imageView.setVisibility(View.VISIBLE);
    }
}
