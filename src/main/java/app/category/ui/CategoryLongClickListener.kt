/*
 * Forwards a long press on a category row to the adapter's listener, with the row's tagged
 * category.
 */
package app.category.ui

import android.view.View
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory

class CategoryLongClickListener(private val adapter: CategoryAdapter, private val holder: RowViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.listener.onCategoryLongClick(holder.itemView.tag as EJuiceCategory)
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
