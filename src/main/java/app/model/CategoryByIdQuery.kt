package app.model

import app.db.dao.CategoryDaoImpl
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory

/**
 * This class is responsible for obtaining a category with the specified ID
 * from the database.
 */
class CategoryByIdQuery(private val model: EJuiceModel, private val categoryId: Long) {
    /**
     * The cast to CategoryDaoImpl throws ClassCastException if categoryDao() returns any other
     * implementation.
     */
    suspend fun execute(): EJuiceCategory {
        return (model.database.getCategoryDao() as CategoryDaoImpl).getCategoryById(categoryId)
    }
}
