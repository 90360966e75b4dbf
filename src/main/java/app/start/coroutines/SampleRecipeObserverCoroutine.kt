package app.start.coroutines

import app.development.DefaultRecipeSeeder
import com.taldarel.ejuicemasterdiy.view.start.StartViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun StartViewModel.seedSampleRecipes() {
    // Seeds the sample recipes into this view model's model.
    suspendCoroutineUninterceptedOrReturn<Unit> { DefaultRecipeSeeder.seedRecipes(model, it) }
}
