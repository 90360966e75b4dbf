/*
 * Forwards a tap on a category row to the adapter's listener, passing the category held in the row
 * view's tag.
 */
package app.category.ui

import android.view.View
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory

class CategoryClickListener(private val adapter: CategoryAdapter, private val holder: RowViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onCategoryClick(holder.itemView.tag as EJuiceCategory)
    }
}
