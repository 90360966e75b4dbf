/*
 * Passes the whole category list to the DAO's updateAll, posting no event.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory

suspend fun EJuiceModel.updateAllCategories(collection: List<EJuiceCategory>){
   database.getCategoryDao().updateAll(collection)
}
