package app.model

import app.db.dao.CategoryDaoImpl
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory

/**
 * This class is responsible for obtaining all categories with recipes from
 * the database.
 */
class NonEmptyCategoriesQuery(private val model: EJuiceModel) {
    suspend fun execute(): List<EJuiceCategory> {
        // Casting to CategoryDaoImpl fails at runtime unless the database supplies that concrete
        // DAO type.
        return (model.database.getCategoryDao() as CategoryDaoImpl).getNonEmptyCategories()
    }
}
