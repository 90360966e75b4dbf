/*
 * Fills the database with random sample data: stores DefaultRecipeSeeder's default categories,
 * loads saved flavors on the IO dispatcher, then builds 301 recipes in memory and inserts them in
 * one addAllRecipes call.
 */
package app.development

import app.model.EJuiceModel
import app.model.getSavedFlavors
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

val adjectives = listOf("necessary", "electrical", "empty", "meaty", "rude",
    "functional", "vulgar", "tan", "superb", "standing", "lovely", "level",
    "curious", "judicious", "youthful", "inconclusive", "confident",
    "courageous", "depressed", "grumpy", "direful", "absent", "damaged",
    "incredible", "shy", "strange", "foreign", "illegal", "federal",
    "vivacious", "grey", "bitter", "acid", "impartial", "fanatical", "untidy",
    "absurd", "onerous", "flashy", "flawless", "macabre", "heavy", "competitive",
    "petite", "disagreeable", "comfortable", "bumpy", "trashy", "alcoholic",
    "toothsome", "spiritual", "feigned", "right", "worthless", "glistening",
    "ruddy", "godly", "caring", "average", "graceful", "near", "unique",
    "pastoral", "ajar", "male", "proud", "emotional", "accessible",
    "quickest", "makeshift", "determined", "pretty", "uncovered",
    "hard-to-find", "lively", "childlike", "noisy", "sordid", "likeable",
    "enchanted", "plausible", "aberrant", "bored", "obviously", "permissible",
    "swift", "spotty", "recondite", "steadfast", "wild", "three", "like",
    "elegant", "lazy", "astonishing", "warm", "abashed", "gusty", "naughty",
    "brash")

/**
 * Paired with a word from adjectives to name each recipe, for example "Grumpy Oven".
 */
val nouns = listOf("design", "spectrum", "opponent", "turkey", "health",
    "understanding", "tolerant", "exchange", "bleed", "scrape", "infection",
    "identification", "tin", "gloom", "pyramid", "science", "class",
    "impound", "unanimous", "pass", "inhabitant", "salvation", "crash",
    "oven", "appearance", "tool", "work", "like", "refrigerator", "triangle",
    "freedom", "shoulder", "museum", "philosophy", "marble", "complete",
    "policeman", "garbage", "restrain", "dawn", "romantic", "discuss",
    "staircase", "response", "betray", "choke", "pledge", "acquaintance",
    "tycoon", "overlook", "silence", "breakfast", "folk music", "promote",
    "economy", "bloody", "ride", "outlook", "emphasis", "infrastructure",
    "explain", "fitness", "musical", "see", "jelly", "small", "graduate",
    "flash", "harmful", "sail", "objective", "broccoli", "overeat",
    "contrast", "owner", "girl", "photograph", "vacuum", "scholar",
    "week", "hospital", "treasurer", "way", "wine", "sample", "subject",
    "employee", "substitute", "breeze", "treaty", "economic", "vein",
    "main", "dish", "X-ray", "compete", "advice", "inspector", "pan",
    "ideology")

suspend fun populateDBWithRandomContent(repository: EJuiceModel,
                                               flavorModel: FlavorModel) {

    val categories = DefaultRecipeSeeder.defaultCategories

    repository.addAllCategories(categories)

    val flavors = withContext(Dispatchers.IO) { flavorModel.getSavedFlavors() }

    val recipes = ArrayList<EJuiceRecipe>()

    //Random recipes
    for (x in 0..300) {

        // The outer range 0..300 is inclusive, so 301 recipes are built, each with a fresh flavor
        // list.
        val tempFlavors = ArrayList<FlavorModel.Flavor>()

        //Max 40 flavors for each recipe
        for (y in 0..Random.nextInt(0, 40)) {
            // The inner range 0..n, with n from 0 to 39, gives 1 to 40 independent picks, so a
            // flavor can repeat; an empty flavor list makes nextInt(0, 0) throw.
            val tempFlavor = flavors[Random.nextInt(0, flavors.size)]
            // Upper bounds are exclusive, so the percentage is 0 to 14.
            tempFlavor.percentage = Random.nextInt(0, 15)
            tempFlavors.add(tempFlavor)
        }

        val recipeName =
            "${adjectives[Random.nextInt(0, adjectives.size)].capitalize()} ${nouns[Random.nextInt(0, nouns.size)].capitalize()}"

        val vgPart = Random.nextInt(0, 100)
        // VG is 0 to 99 and PG takes the rest, so they always sum to 100; for example 37 gives 63.
        val pgPart = 100 - vgPart

        // Nicotine is 0 to 55, batch size 10 to 99 and steep days 1 to 29.
        val actualNic = Random.nextInt(0, 56)

        val batchSize = Random.nextInt(10, 100)

        val steepDays = Random.nextInt(1, 30)

        // Category ids run from 1 to categories.size - 1; with 5 categories that is 1 to 4.
        val recipeCat = Random.nextLong(1, categories.size.toLong())
        val recipePriority = 0
        val description = ""
        // These values are the same for every recipe, independent of the random VG and PG parts.
        val pgVgRatio = 70f
        val stockNic = 30f
        val desiredNic = 18f

        // Arguments are positional in constructor order, so reordering them changes which field
        // gets each value.
        val recipe = EJuiceRecipe(
            0,
            recipeCat,
            recipePriority,
            recipeName,
            description,
            pgVgRatio,
            stockNic,
            desiredNic,
            vgPart.toFloat(),
            pgPart.toFloat(),
            actualNic.toFloat(),
            batchSize.toFloat(),
            steepDays,
            tempFlavors
        )

        recipes.add(recipe)

    }

    // Nothing is written for recipes until the loop finishes, so an exception inside it leaves
    // only the categories stored.
    repository.addAllRecipes(recipes)
}
