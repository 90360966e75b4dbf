package app.start.coroutines

import app.development.DefaultRecipeSeeder
import com.taldarel.ejuicemasterdiy.view.start.StartViewModel

internal suspend fun StartViewModel.seedSampleRecipes() {
    // Seeds the sample recipes into this view model's dataModel.
    DefaultRecipeSeeder.seedRecipes(dataModel)
}
