package app.recipe.callbacks;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory;

import java.util.List;

/**
 * What the categories list asks of its presenter: load, reorder and delete categories.
 */
public interface CategoryCallback {
    void loadCategories();

    void onCategoriesReordered(List<EJuiceCategory> categories);

    void deleteCategory(EJuiceCategory category);
}
