/*
 * Acts as the app's single-activity navigation shell. It applies the stored theme, links a toolbar
 * and a bottom navigation bar to the navigation host, and registers tutorials, nudges and event
 * handlers with the nudge manager before posting a delayed launch event. Export and import go
 * through a file picker whose result returns in onActivityResult and is passed to the view model;
 * the model's LiveData results are then handed to callbacks that wrap this activity. On each start
 * it either queries the purchase in the background or refreshes the ads-removal store, depending
 * on how long ago the app was installed. The lateinit fields must be assigned before onCreate,
 * which reads several of them at once; reading an unassigned one throws
 * UninitializedPropertyAccessException.
 */
package com.taldarel.ejuicemasterdiy.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.batch.BatchFragment
import com.taldarel.ejuicemasterdiy.view.batch.BatchesTabsFragment
import com.taldarel.ejuicemasterdiy.view.batch.NewBatchFragment
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment
import com.taldarel.ejuicemasterdiy.view.component.NudgeView
import com.taldarel.ejuicemasterdiy.view.flavorwizard.FlavorWizardFragment
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryFragment
import com.taldarel.ejuicemasterdiy.view.picker.FlavorPickerFragment
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeFragment
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment
import com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListFragment
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ads.AdsLoader
import app.model.EJuiceModel
import app.preferences.PreferenceStore
import app.development.initMobileAds
import app.ui.EmptyAdListener
import app.ui.ExportCallback
import app.ui.ImportCallback
import app.ui.MainActivityBase
import app.ui.NudgeManager
import app.ui.ErrorObserver
import app.ui.RatingStateObserver
import app.ui.RatingCheckConsumer
import app.ui.base.BaseFragment
import app.icons.RemoveAdsStore
import app.billing.PurchaseVerifier
import app.events.EventBus
import unnamed.ResultConsumer
import java.util.Date
import kotlin.math.abs

class MainActivity : MainActivityBase() {

    lateinit var eventHandler: NudgeManager
    lateinit var events: EventBus
    lateinit var model: EJuiceModel
    lateinit var preferenceManager: PreferenceStore
    lateinit var checkHasValidPurchase: PurchaseVerifier
    lateinit var adsRemoveBoughtSubject: RemoveAdsStore
    lateinit var adsLoader: AdsLoader

    /**
     * Created lazily through the activity's ViewModelProvider, so the same instance survives
     * configuration changes. An export or import started before a rotation still delivers its
     * result to the recreated activity.
     */
    private val exportImportViewModel: ExportImportViewModel by viewModels()

    lateinit var navView: BottomNavigationView
    lateinit var navController: NavController

    /**
     * Collects the purchase-check subscriptions made in onStart so onDestroy can dispose them
     * together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * True only on a fresh launch, when savedInstanceState is null. The first onStart clears it,
     * so the launching intent's deep link is handled once and not again on later starts or after
     * recreation.
     */
    private var deepLinkPending = false

    @JvmField val exportRequestCode = 1001
    @JvmField val importRequestCode = 1002

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful result that carries a data URI is forwarded; a cancelled picker or an
        // intent without data does nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                exportRequestCode -> {
                    intent?.data?.also { uri ->
                        exportImportViewModel.exportCompressAndWrite(uri)
                    }
                }
                importRequestCode -> {
                    intent?.data?.also { uri ->
                        exportImportViewModel.readAndImport(uri)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment))?.run {
            // Looks at the last fragment in the navigation host's child list. A BaseFragment whose
            // shouldHideKeyboard returns true consumes the press, so navigation stays where it is;
            // any other result, or any other fragment type, goes back as usual.
            when (val fragment = childFragmentManager.fragments.last()) {
                is BaseFragment -> if (!fragment.shouldHideKeyboard()) super.onBackPressed()
                else -> super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepLinkPending = savedInstanceState == null

        // If ad initialisation fails, the failure is logged and swallowed, so the activity still
        // finishes creating.
        try {
            initMobileAds(this, EmptyAdListener.INSTANCE)
        } catch (err: Exception) {
            Log.e("EJMDIY", "Failed to init ads")
        }

        // Both calls choose the same style for the same flag, even though the conditions are
        // written in opposite order. They must run before setContentView so the inflated views
        // take the chosen theme.
        this.application.setTheme(if (preferenceManager.isLightThemeOn()) R.style.AppThemeLight else R.style.AppThemeDark)
        setTheme(if (!preferenceManager.isLightThemeOn()) R.style.AppThemeDark else R.style.AppThemeLight)

        setContentView(R.layout.activity_main)

        val nudgeView = findViewById<NudgeView>(R.id.nudgeView)
        eventHandler.let {
            // Each key is built from Class.toString(), so this one reads "class
            // com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment_started". Whatever
            // posts these events must build the string the same way, or the tutorial is never
            // matched.
            it.registerTutorial("${CategoriesListFragment::class.java}_started", R.string.tutorial, "tutorial/categories.html")
            it.registerTutorial("${BatchesTabsFragment::class.java}_started", R.string.tutorial, "tutorial/batches.html")
            it.registerTutorial("${FlavorPickerFragment::class.java}_started", R.string.tutorial, "tutorial/flavor_picker.html")
            it.registerTutorial("${FlavorWizardFragment::class.java}_started", R.string.tutorial, "tutorial/flavor_wizard.html")
            it.registerTutorial("${RecipeFragment::class.java}_started", R.string.tutorial, "tutorial/recipe.html")
            it.registerTutorial("${RecipesListFragment::class.java}_started", R.string.tutorial, "tutorial/recipes.html")
            it.registerTutorial("${BatchFragment::class.java}_started", R.string.tutorial, "tutorial/batch.html")
            it.registerTutorial("${NewBatchFragment::class.java}_started", R.string.tutorial, "tutorial/new_batch.html")
            it.registerTutorial("${ShoppingListFragment::class.java}_started", R.string.tutorial, "tutorial/shopping_list.html")
            it.registerTutorial("${AddToShoppingListFragment::class.java}_started", R.string.tutorial, "tutorial/add_to_shopping_list.html")
            it.registerTutorial("${InventoryFragment::class.java}_started", R.string.tutorial, "tutorial/inventory.html")

            // Each nudge ties an event name to an icon and a string resource for nudgeView. The
            // name must equal the string posted on the event bus exactly.
            it.registerNudge(nudgeView, "appEvent_recipeAdded", R.drawable.ic_eliquid, R.string.recipe_created)
            it.registerNudge(nudgeView, "appEvent_recipeUpdated", R.drawable.ic_success, R.string.recipe_updated)
            it.registerNudge(nudgeView, "appEvent_recipeDeleted", R.drawable.ic_error, R.string.recipe_deleted)

            it.registerNudge(nudgeView, "appEvent_mixCreated", R.drawable.ic_eliquid, R.string.mix_created)
            it.registerNudge(nudgeView, "appEvent_mixDeleted", R.drawable.ic_error, R.string.mix_deleted)

            it.registerNudge(nudgeView, "appEvent_categoryCreated", R.drawable.ic_success, R.string.category_created)
            it.registerNudge(nudgeView, "appEvent_categoryUpdated", R.drawable.ic_success, R.string.category_updated)
            it.registerNudge(nudgeView, "appEvent_categoryDeleted", R.drawable.ic_error, R.string.category_deleted)

            it.registerNudge(nudgeView, "appEvent_shoppingListUpdated", R.drawable.ic_added_to_shopping_list, R.string.shopping_list_updated)
            it.registerNudge(nudgeView, "appEvent_shoppingListCleared", R.drawable.ic_success, R.string.shopping_list_cleared)
            it.registerNudge(nudgeView, "appEvent_itemAddedToShoppingList", R.drawable.ic_success, R.string.shopping_list_item_added)

            it.registerNudge(nudgeView, "appEvent_inventoryUpdated", R.drawable.ic_success, R.string.inventory_updated)

            it.registerNudge(nudgeView, "appEvent_premiumEnabled", R.drawable.ic_success, R.string.premium_enabled)

            it.registerNudge(nudgeView, "appEvent_backupCompleted", R.drawable.ic_success, R.string.backup_completed)
            it.registerNudge(nudgeView, "appEvent_restoreCompleted", R.drawable.ic_success, R.string.restore_completed)

            // error events
            it.registerHandler("appEvent_rxJavaError", ResultConsumer<Any>(0, it))
            // Registered here, before the delayed post below, so the launch event already has its
            // handler when it fires.
            it.registerHandler("appEvent_appLaunch", RatingCheckConsumer<Any>(it))
            // tutorial event
            it.registerHandler("appEvent_tutorialCleared", ResultConsumer<Any>(1, it))
            it.registerHandler("helpEvent_steepTime", ResultConsumer<Any>(2, it))
            it.registerHandler("appEvent_removeAdsCancelled", ResultConsumer<Any>(3, it))
        }
        // Passed as a lambda so the manager reads supportFragmentManager when it needs it instead
        // of keeping an instance captured now.
        eventHandler.fragmentManagerProvider = { supportFragmentManager }
        events.let {
            // Delay launch event
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                {
                    // Runs at least 1000 ms later on the main thread, which means it always comes
                    // after the rest of onCreate has returned.
                    it.post("appEvent_appLaunch")
                }, 1000
            )
        }

        // Needs the content view set above; calling it before setContentView would fail because
        // the nav host would not exist yet.
        navController = findNavController(R.id.nav_host_fragment)
        navView = findViewById(R.id.nav_view)

        val appBar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(appBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Selecting a bottom tab navigates to the destination that has the same id, and the
        // checked tab follows later navigation.
        navView.setupWithNavController(navController)

        // Hide the bottom navigation on these destinations
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // Every destination listed here hides the bar, and GONE also frees its space; all
                // other destinations show it again. A new full-screen destination has to be added
                // to this list or the bar will appear on it.
                R.id.flavorPickerFragment, R.id.flavorPickerFragment2, R.id.flavorPickerFragment3, R.id.addToShoppingListFragment3,
                R.id.calculatorFragment, R.id.newBatchFragment, R.id.shoppingListItemFragment, R.id.shoppingListItemFragment2,
                R.id.startFragment, R.id.whatsNewFragment, R.id.flavorWizardFragment, R.id.aboutFragment, R.id.settingsFragment,
                R.id.backupRestoreFragment, R.id.recipePickerFragment, R.id.recipePickerFragment2, R.id.recipeFragment, R.id.batchFragment,
                R.id.flavorsFragment, R.id.flavorFragment, R.id.inventoryItemFragment, R.id.shoppingListItemFragment3, R.id.inventoryItemFragment2 -> navView.visibility = View.GONE
                else -> navView.visibility = View.VISIBLE
            }
        }

        adsLoader.initInterstitialAds()

        // Without a dispatcher this runs prepare on Dispatchers.Default, off the main thread. The
        // coroutine is not cancelled when this activity is destroyed.
        GlobalScope.launch {
            model.prepare()
        }

        // Export/import results
        exportImportViewModel.exportData.observe(this) { event ->
            event.consume(ExportCallback(ExportHandler(this)))
        }
        // Like the export observer above, it is tied to the activity's lifecycle, so results
        // arrive only while the activity is at least started and the observer is removed on
        // destroy.
        exportImportViewModel.importData.observe(this) { event ->
            event.consume(ImportCallback(ImportHandler(this)))
        }
    }

    override fun onStart() {
        super.onStart()
        // The purchase is only checked once the install is older than the threshold (in days)
        val firstInstallTimestamp = adsRemoveBoughtSubject.preferences.getLong(adsRemoveBoughtSubject.timeKey, 0L)
        val currentTimestamp = Date().time // in millis already
        // The divisor is 86,400,000 ms and integer division truncates, so 47 hours gives 1 day and
        // 72 hours gives 3. abs keeps the gap positive if the stored time is ahead of the clock.
        // When no value is stored, the 0L default makes the gap the whole span since the epoch,
        // which passes any small threshold.
        val timeDiffInDays = abs(currentTimestamp - firstInstallTimestamp) / (1000 * 60 * 60 * 24)

        // The comparison is inclusive, so a gap exactly equal to maxCount already starts the
        // purchase query.
        if (timeDiffInDays >= adsRemoveBoughtSubject.maxCount) {
            // The query is subscribed on the io scheduler and observed on the main thread, so both
            // observers run on the main thread. The subscription is kept in disposables so
            // onDestroy can dispose it.
            disposables.add(
                checkHasValidPurchase.execute("ejuicemasterdiy_premium")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RatingStateObserver<Any>(this), ErrorObserver<Any>(this))
            )
        } else {
            // Below the threshold no purchase query is made; the store is only refreshed.
            adsRemoveBoughtSubject.refresh()
        }

        // Handle a deep link from the launching intent
        if (deepLinkPending) {
            deepLinkPending = false
            // Uses the activity's current intent. handleDeepLink returns false and leaves
            // navigation unchanged when that intent carries no deep link.
            navController.handleDeepLink(intent)
        }
    }

    override fun onDestroy() {
        // Disposing before super means a purchase check still in flight cannot call its observers
        // on a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun setTitle(title: CharSequence?) {
        // Sends titles to the toolbar without calling super, so the window's own title is left
        // unchanged; while no action bar is set, the title is dropped.
        supportActionBar?.title = title
    }

    /** Holds the activity that starts the export file picker (see app.ui.ExportCallback). */
    class ExportHandler(@JvmField val activity: MainActivity)

    /** Holds the activity that starts the import file picker (see app.ui.ImportCallback). */
    class ImportHandler(@JvmField val activity: MainActivity)

    companion object {
        const val DEFAULT_CODE = 0
    }
}
