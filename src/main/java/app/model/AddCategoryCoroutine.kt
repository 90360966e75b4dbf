/*
 * Saves the category, stores its returned id on it, then announces the creation.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory

suspend fun addCategory(model: EJuiceModel, category: EJuiceCategory) {
    category.id = model.database.getCategoryDao().create(category)
    model.events.post("appEvent_categoryCreated")
}
