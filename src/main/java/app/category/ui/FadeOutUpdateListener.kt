/*
 * On each frame, fades a row's icon, recipe count and name down from full alpha while raising its
 * drag handle from 0.5, which reverses FadeInUpdateListener.
 */
package app.category.ui

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.R

class FadeOutUpdateListener(private val holder: RecyclerView.ViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        holder.itemView.findViewById<ImageView>(R.id.ivIcon).alpha = 1f - (valueAnimator.animatedValue as Float)
        holder.itemView.findViewById<TextView>(R.id.tvRecipes).alpha = 1f - (valueAnimator.animatedValue as Float)
        holder.itemView.findViewById<TextView>(R.id.tvName).alpha = 1f - (valueAnimator.animatedValue as Float)
        // At a value of 0.5, the three views reach alpha 0.5 and the handle reaches 1.
        holder.itemView.findViewById<ImageView>(R.id.ivHandle).alpha = 0.5f + (valueAnimator.animatedValue as Float)
    }
}
