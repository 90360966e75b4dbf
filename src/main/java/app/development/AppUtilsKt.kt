/*
 * Collects the app's top-level helpers. Extension functions on Android views read numbers, show or
 * hide text and fill a row with recipe icons. Beside them sit density conversions, asset and HTML
 * loading, and formatting of mix amounts and batch dates. Factories build the Room database, a
 * Gson instance with custom type adapters, and a default recipe seeded from saved preferences.
 * None keeps state of its own, so they can be called in any order.
 */
@file:JvmName("AppUtilsKt")

package app.development

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.room.Room
import app.converters.ConverterStub
import app.converters.DateDeserializer
import app.converters.DateSerializer
import app.converters.ExportImportTypeDeserializer
import app.converters.ExportImportTypeSerializer
import app.converters.RecipesSortingCriteriaDeserializer
import app.converters.RecipesSortingCriteriaSerializer
import app.db.dao.DatabaseMigrations
import app.icons.FlavorIcons
import app.icons.SingleEvent
import app.preferences.PreferenceStore
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor
import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel
import com.taldarel.ejuicemasterdiy.view.mixing.MixingViewModel
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.gson.GsonBuilder
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses the whole text as a decimal Int. Empty text, a lone sign, a fraction like "2.5" or a
 * value past Int range all throw NumberFormatException and yield 0.
 */
inline fun EditText.intOrZero() = try {
    text.toString().toInt()
} catch (e: NumberFormatException) {
    0
}

/**
 * Lists the migrations from schema 1 through 8 in sequence, so Room can upgrade an older database
 * step by step.
 */
inline fun buildDatabase(stub: ConverterStub, application: Application, databaseName: String) =
    Room.databaseBuilder(application.applicationContext, EJuiceDatabase::class.java, databaseName)
        .addMigrations(
            DatabaseMigrations.Migration1To2,
            DatabaseMigrations.Migration2To3,
            DatabaseMigrations.Migration3To4,
            DatabaseMigrations.Migration4To5,
            DatabaseMigrations.Migration5To6,
            DatabaseMigrations.Migration6To7,
            DatabaseMigrations.Migration7To8
        )
        .build()


/**
 * Multiplies by the display's density scale and rounds to the nearest pixel; at density 2.0, 10.5
 * dp gives 21 px.
 */
fun dpToPixels(context: Context, dpValue: Float): Int {
    val density = context.resources.displayMetrics.density
    return Math.round(dpValue * density)
}

/**
 * Derives the scale from densityDpi over the 160 dpi baseline but truncates instead of rounding;
 * at 420 dpi, 10 dp gives 26.25 and returns 26.
 */
fun scaleByDensityDpi(dpValue: Int, context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    val factor = displayMetrics.densityDpi / 160f
    val result = dpValue * factor
    return result.toInt()
}

/**
 * The text is set even when hidden. Null, empty or whitespace-only text makes the view GONE, so it
 * takes no layout space.
 */
fun TextView.setTextOrHide(text: String?) {
    setText(text)
    visibility = if (text?.isNotBlank() == true) View.VISIBLE else View.GONE
}

fun LinearLayout.addRecipeIcons(
    recipe: EJuiceRecipe,
    maxNumber: Int,
    sizeDp: Int,
    marginsDp: Int
) {
    val flavorIcons = FlavorIcons.flavorIcons

    // Maps each flavor name to an icon, drops the generic chemical icon, keeps the first maxNumber
    // and only then removes duplicates, so repeats use up slots: icons [A, A, B] with maxNumber 2
    // show only A. If nothing is left, the chemical icon alone is shown.
    val iconsSet = recipe.flavors
        .map { FlavorIcons.iconFor(it.name) }
        .filter { it != R.drawable.ic_chemical }
        .take(maxNumber)
        .takeIf { it.isNotEmpty() }
        ?.toSet()
        ?: setOf(R.drawable.ic_chemical)

    // Clearing first means repeated calls on the same layout replace the icons instead of stacking
    // them.
    removeAllViews()
    for (iconId in iconsSet) {
        // Width and height both come from sizeDp, giving square icons; the margins apply only
        // above and below.
        val params = LinearLayout.LayoutParams(
            scaleByDensityDpi(sizeDp, context),
            scaleByDensityDpi(sizeDp, context)
        ).apply {
            topMargin = scaleByDensityDpi(marginsDp, context)
            bottomMargin = scaleByDensityDpi(marginsDp, context)
        }

        val icon = ImageView(context).apply {
            setImageResource(iconId)
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = params
        }

        addView(icon)
    }
}

/**
 * From API 24 the flag-taking overload with legacy mode is used; older devices use the deprecated
 * one-argument form. An unreadable asset shows readAssetText's fallback message.
 */
fun setHtmlFromAsset(textView: TextView, fileName: String) {
    val htmlAsString = readAssetText(textView.context, fileName)

    textView.text =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlAsString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlAsString)
        }
}

/**
 * Sizes the buffer from available() and decodes the bytes as UTF-8. An IOException while opening
 * or reading returns a fixed message instead of throwing.
 */
fun readAssetText(context: Context, fileName: String): String {
    try {
        val inputStream = context.assets.open(fileName)
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        return String(buffer, charset("UTF-8"))
    } catch (e: IOException) {
        return "Error retrieving content"
    }
}

/**
 * Both amounts get two decimals in the default locale's separator, with unit labels from string
 * resources. BOTH puts grams in parentheses after ml, e.g. 1.5 ml and 1.2 g give "1.50 <ml> (1.20
 * <g>)".
 */
fun formatUomAmount(
    context: Context,
    ml: Float,
    grams: Float,
    uomFormat: MixingViewModel.MixRow.UnitFormat
): String {
    val mlUom = context.getString(R.string.uom_ml)
    val gramsUom = context.getString(R.string.uom_grams)
    @Suppress("SpellCheckingInspection") val mlToGrams = DecimalFormat("0.00")
    val mlFormatted = mlToGrams.format(ml)
    val gramsFormatted = mlToGrams.format(grams)

    return when (uomFormat) {
        MixingViewModel.MixRow.UnitFormat.ML ->
            "%s %s".format(Locale.getDefault(), mlFormatted, mlUom)
        MixingViewModel.MixRow.UnitFormat.G ->
            "%s %s".format(Locale.getDefault(), gramsFormatted, gramsUom)
        MixingViewModel.MixRow.UnitFormat.BOTH ->
            "%s %s (%s %s)".format(Locale.getDefault(), mlFormatted, mlUom, gramsFormatted, gramsUom)
    }
}

/**
 * Elapsed days use integer division by 86,400,000 ms, so partial days are dropped. With steepDays
 * 7 and a batch 3.5 days old the result is 4; it goes negative once steeping is over.
 */
fun EJuiceBatch.calculateRemainingSteepDays(
    nowMillis: Long
) = recipe.steepDays - ((nowMillis - creationDate.time) / 86400000).toInt()

/**
 * The US locale keeps weekday and month names in English whatever the device language.
 */
fun EJuiceBatch.getMixedOnString() =
    "Mixed on %s".format(Locale.getDefault(), SimpleDateFormat("EEEE d MMMM y", Locale.US).format(creationDate))

/**
 * On the copy, resets id to 0 and appends " Clone" to the name.
 */
fun cloneRecipe(recipe: EJuiceRecipe) =
    recipe.copy().apply { id = 0; name += " Clone" }

/**
 * Registers a separate serializer and deserializer for Date, RecipesSortingCriteria and
 * ExportFormat.
 */
inline fun createGson(stub: ConverterStub) =
    GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateDeserializer.instance)
        .registerTypeAdapter(Date::class.java, DateSerializer.instance)
        .registerTypeAdapter(
            RecipesSortingCriteria::class.java, RecipesSortingCriteriaSerializer.instance
        )
        .registerTypeAdapter(
            RecipesSortingCriteria::class.java, RecipesSortingCriteriaDeserializer.instance
        )
        .registerTypeAdapter(
            ExportImportViewModel.ExportFormat::class.java,
            ExportImportTypeSerializer.instance
        )
        .registerTypeAdapter(
            ExportImportViewModel.ExportFormat::class.java,
            ExportImportTypeDeserializer.instance
        )
        .create()

/**
 * Falls back to 70% VG, strengths 18 and 6, and 60 ml when no preference is saved. PG is derived
 * as 100 minus VG, so each pair sums to 100: a saved VG of 50 gives PG 50. The recipe starts with
 * an empty name and no flavors, one steep day and sortorder -1.
 */
inline fun defaultRecipe(
    preferenceManager: PreferenceStore,
    categoryId: Long
): EJuiceRecipe {
    val nicVg = preferenceManager.prefs.getFloat("KEY_PREFERRED_NIC_BASE_VG", 70f)
    val nicPg = 100 - preferenceManager.prefs.getFloat("KEY_PREFERRED_NIC_BASE_VG", 70f)
    val nicStrength = preferenceManager.prefs.getFloat("KEY_PREFERRED_NIC_BASE_STRENGTH", 18f)
    val targetVg = preferenceManager.prefs.getFloat("KEY_PREFERRED_TARGET_VG", 70f)
    val targetPg = 100 - preferenceManager.prefs.getFloat("KEY_PREFERRED_TARGET_VG", 70f)
    val targetNicStrength = preferenceManager.prefs.getFloat("KEY_PREFERRED_TARGET_NIC_STREGTH", 6f)
    val mixAmount = preferenceManager.prefs.getFloat("KEY_PREFERRED_MIX_AMOUNT_ML", 60f)

    return EJuiceRecipe(
        id = 0,
        category_id = categoryId,
        sortorder = -1,
        name = "",
        note = "",
        nicBaseVgPercentage = nicVg,
        nicBasePgPercentage = nicPg,
        nicBaseStrength = nicStrength,
        vgPercentage = targetVg,
        pgPercentage = targetPg,
        nicStrength = targetNicStrength,
        amountMl = mixAmount,
        steepDays = 1,
        flavors = ArrayList()
    )
}

inline fun initMobileAds(context: Context, listener: OnInitializationCompleteListener) =
    MobileAds.initialize(context, listener)

/**
 * Runs action at most once per event, and only when the requestId matches. The flag is set before
 * the action runs. An event with another code stays unhandled, so a listener waiting for that code
 * can still take it.
 */
fun SingleEvent<ChoiceDialogViewModel.Parameters>.ifIsDialogCode(
    requestId: Int,
    action: (additionalArgs: Bundle) -> Unit
) {
    if(!handled) {
        val p = content
        if(p.requestId == requestId) {
            handled = true
            action(p.additionalArgs)
        }
    }
}

/**
 * Positional arguments must follow EJuiceUserFlavor's constructor order; id is 0 and steeping is
 * passed by name.
 */
@Suppress("FunctionName")
inline fun FlavorModel.Flavor.toUserFlavor() =
    EJuiceUserFlavor(
        0,
        name,
        brand,
        vgPercentage,
        pgPercentage,
        percentage,
        percentageDecimals,
        steeping = steeping
    )
