/*
 * Removes one row's drag handle from view when its animation finishes; the other callbacks do
 * nothing.
 */
package app.category.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;

/**
 * Hides the drag handle once the animation has ended, after it has animated out.
 */
public final class HideHandleListener implements Animator.AnimatorListener {
    public final RecyclerView.ViewHolder holder;

    public HideHandleListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The handle is looked up on each end, so it acts on whatever row the holder shows at that
        // moment; the row must contain an ImageView with this id.
        ImageView imageView = (ImageView) this.holder.itemView.findViewById(R.id.ivHandle);
        // GONE rather than INVISIBLE, so the hidden handle takes no layout space.
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    /**
     * Left empty because a cancelled animator still calls onAnimationEnd, which hides the handle.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
