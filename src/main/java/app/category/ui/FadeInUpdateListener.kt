/*
 * On each animation frame, raises the alpha of a row's icon, recipe count and name, and lowers its
 * drag handle by the same amount, all starting from 0.5.
 */
package app.category.ui

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ejuicemasterdiy.R

class FadeInUpdateListener(private val holder: RecyclerView.ViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // animatedValue is cast to Float, so the driving animator has to animate float values.
        holder.itemView.findViewById<ImageView>(R.id.ivIcon).alpha = 0.5f + (valueAnimator.animatedValue as Float)
        holder.itemView.findViewById<TextView>(R.id.tvRecipes).alpha = 0.5f + (valueAnimator.animatedValue as Float)
        holder.itemView.findViewById<TextView>(R.id.tvName).alpha = 0.5f + (valueAnimator.animatedValue as Float)
        // The handle moves opposite to the other views: a value of 0.5 gives the handle alpha 0
        // and the others 1.
        holder.itemView.findViewById<ImageView>(R.id.ivHandle).alpha = 0.5f - (valueAnimator.animatedValue as Float)
    }
}
