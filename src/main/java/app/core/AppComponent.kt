package app.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ads.AdsLoader
import app.batch.FirstRequestFragment
import app.batch.SecondRequestFragment
import app.batch.ThirdRequestFragment
import app.billing.BillingManager
import app.billing.BillingVerifier
import app.billing.PurchaseVerifier
import app.converters.ConverterStub
import app.converters.stubs.AddToShoppingListModule
import app.converters.stubs.BatchModule
import app.converters.stubs.CategoriesModule
import app.converters.stubs.FlavorWizardModule
import app.converters.stubs.NewBatchModule
import app.converters.stubs.RecipesListModule
import app.converters.stubs.SaveRecipeModule
import app.converters.stubs.SettingsModule
import app.development.buildDatabase
import app.development.createGson
import app.events.EventBus
import app.icons.Dependencies
import app.icons.RemoveAdsStore
import app.catalog.ui.BrandsAdapter
import app.catalog.ui.FlavorsAdapter
import app.inventory.callbacks.InventoryAdapter
import app.mixing.base.MixingAdapter
import app.model.AppDependencies
import app.model.DatabaseProvider
import app.model.EJuiceModel
import app.model.InventoryModel
import app.model.PreferencesProvider
import app.model.ShoppingListModel
import app.notification.BatchPeriodicWorker
import app.notification.NotificationCanceller
import app.picker.coroutines.RecipeAdapter
import app.preferences.PreferenceStore
import app.presentation.BatchEditPresenter
import app.presentation.CategoryPresenter
import app.presentation.FlavorWizardPresenter
import app.presentation.NewBatchPresenter
import app.presentation.RecipeSavePresenter
import app.presentation.RecipesListPresenter
import app.recipe.edit.RecipesListListener
import app.recipe.edit.SaveRecipeDialog
import app.settings.SettingsPresenter
import app.settings.mix.MixUnitSegmentSource
import app.settings.mix.MixUnitSelectionListener
import app.start.coroutines.AddSampleRecipesFragment
import app.start.coroutines.ChooseThemeFragment
import app.start.coroutines.MixModeFragment
import app.start.coroutines.SetupDatabaseFragment
import app.start.coroutines.WelcomeFragment
import app.ui.NudgeManager
import app.ui.dialog.RatePromptDialogFragment
import app.ui.shoppinglist.AddItemAdapter
import app.ui.shoppinglist.ShoppingListAdapter
import app.ui.shoppinglist.SortingCriteriaDialogFragment
import com.taldarel.ejuicemasterdiy.EJuiceApplication
import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase
import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel
import com.taldarel.ejuicemasterdiy.view.MainActivity
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel
import com.taldarel.ejuicemasterdiy.view.backuprestore.WhatToBackupDialog
import com.taldarel.ejuicemasterdiy.view.backuprestore.WhatToBackupDialogViewModel
import com.taldarel.ejuicemasterdiy.view.batch.BatchFragment
import com.taldarel.ejuicemasterdiy.view.batch.BatchesListViewModel
import com.taldarel.ejuicemasterdiy.view.batch.BatchesTabsFragment
import com.taldarel.ejuicemasterdiy.view.batch.NewBatchFragment
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorViewModel
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment
import com.taldarel.ejuicemasterdiy.view.category.CategoryActionsFragment
import com.taldarel.ejuicemasterdiy.view.category.CategoryActionsViewModel
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryFragment
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryViewModel
import com.taldarel.ejuicemasterdiy.view.component.NativeAdView
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogFragment
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel
import com.taldarel.ejuicemasterdiy.view.dialog.OkOnlyDialogFragment
import com.taldarel.ejuicemasterdiy.view.dialog.TutorialDialogFragment
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsFragment
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsViewModel
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorFragment
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsFragment
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsViewModel
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.NewFlavorViewModel
import com.taldarel.ejuicemasterdiy.view.flavorwizard.FlavorWizardFragment
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryFragment
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemFragment
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemViewModel
import com.taldarel.ejuicemasterdiy.view.inventory.InventorySortingCriteriaDialog
import com.taldarel.ejuicemasterdiy.view.inventory.InventoryViewModel
import com.taldarel.ejuicemasterdiy.view.mixing.MixingFragment
import com.taldarel.ejuicemasterdiy.view.mixing.MixingViewModel
import com.taldarel.ejuicemasterdiy.view.more.AboutFragment
import com.taldarel.ejuicemasterdiy.view.more.MoreFragment
import com.taldarel.ejuicemasterdiy.view.more.TermsOfUseFragment
import com.taldarel.ejuicemasterdiy.view.picker.FlavorPickerFragment
import com.taldarel.ejuicemasterdiy.view.picker.NewFlavorFragment
import com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel
import com.taldarel.ejuicemasterdiy.view.picker.RecipePickerFragment
import com.taldarel.ejuicemasterdiy.view.picker.RecipePickerViewModel
import com.taldarel.ejuicemasterdiy.view.product.ProductsActivity
import com.taldarel.ejuicemasterdiy.view.product.ProductsFragment
import com.taldarel.ejuicemasterdiy.view.product.ProductsPurchasedFragment
import com.taldarel.ejuicemasterdiy.view.product.ProductsViewModel
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsFragment
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsViewModel
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeFragment
import com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesListFragment
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesSortingCriteriaDialog
import com.taldarel.ejuicemasterdiy.view.recipe.RecipesSortingCriteriaViewModel
import com.taldarel.ejuicemasterdiy.view.settings.SettingsFragment
import com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListFragment
import com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListViewModel
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListFragment
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemFragment
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListSortingCriteriaViewModel
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel
import com.taldarel.ejuicemasterdiy.view.start.StartFragment
import com.taldarel.ejuicemasterdiy.view.start.StartViewModel
import com.taldarel.ejuicemasterdiy.view.start.WhatsNewFragment
import k.l.b.m_2
import k.o.a0
import k.o.d0
import k.o.f0
import java.util.Collections

class AppComponent constructor(
    private val applicationModule: ConverterStub,
    private val applicationHolder: l.a.a.c.d.a
) : ViewBase() {

    /**
     * Reading the lazy property forces EventBus to be built now, which in turn opens the first-run
     * preferences file, before any activity or fragment asks for it.
     */
    override fun inject(application: EJuiceApplication) {
        // Only makes sure the events instance gets created.
        consentManager
    }

    /**
     * Kept in its own file, separate from the general app preferences below, and opened only on
     * first access.
     */
    private val firstRunPreferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(FIRST_RUN_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A single EventBus for the whole application; every fragment, activity, repository and
     * ViewModel below receives this same instance.
     */
    private val consentManager: EventBus by lazy {
        EventBus(firstRunPreferences)
    }

    private val appPreferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    private val preferencesStore: PreferencesProvider by lazy {
        PreferencesProvider(appPreferences)
    }

    /**
     * Looked up again on each access rather than stored, so it always reflects the current
     * application object.
     */
    private val appContext: Context
        get() {
            val application = d.d.b.c.a.z(this.applicationHolder)
            return application.applicationContext
        }

    // A new lookup on every access, like the other unscoped bindings.
    private val inputMethodManager: InputMethodManager
        get() {
            val application = d.d.b.c.a.z(this.applicationHolder)
            return application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

    /**
     * Built once, on first access, and shared by every repository below, so all of them work
     * against one database instance.
     */
    private val database: EJuiceDatabase by lazy {
        val application = d.d.b.c.a.z(this.applicationHolder)
        buildDatabase(
            applicationModule,
            application,
            "ejuice-database"
        )
    }

    /**
     * Single app-wide repository, created on first access. Touching it also builds the database
     * and the EventBus if they do not exist yet.
     */
    private val repository: EJuiceModel by lazy {
        EJuiceModel(
            appContext,
            database,
            consentManager
        )
    }

    private val preferenceHelper: PreferenceStore by lazy {
        PreferenceStore(appPreferences)
    }

    /**
     * One billing instance is shared by the PurchaseVerifier of MainActivity and by
     * ProductsViewModel.
     */
    private val contextHolder: BillingManager by lazy {
        BillingManager(appContext)
    }

    /**
     * Stored in the same preferences file as the other app settings and reports through the shared
     * EventBus. The same instance reaches the ad loader, several fragments, NativeAdView and two
     * ViewModels, so they all see one state.
     */
    private val premiumManager: RemoveAdsStore by lazy {
        RemoveAdsStore(
            appPreferences,
            consentManager
        )
    }

    /**
     * Depends on premiumManager, so creating it also creates that store.
     */
    private val billingManager: AdsLoader by lazy {
        AdsLoader(appContext, premiumManager)
    }

    private val cacheRepository: DatabaseProvider by lazy {
        DatabaseProvider(
            database
        )
    }

    private val flavorModel: FlavorModel by lazy {
        FlavorModel(
            database
        )
    }

    /**
     * Built from the preference store, the premium store, the database and the EventBus, so the
     * first access may create all four.
     */
    private val shoppingListRepository: InventoryModel by lazy {
        InventoryModel(
            preferenceHelper,
            premiumManager,
            database,
            consentManager
        )
    }

    private val dataSource: NotificationCanceller by lazy {
        NotificationCanceller(
            d.d.b.c.a.z(this.applicationHolder)
        )
    }

    /**
     * Public, unlike the other bindings, and shared by several ViewModels and the backup flow.
     */
    val exporter: ShoppingListModel by lazy {
        ShoppingListModel(
            database,
            consentManager,
            preferenceHelper,
            appContext
        )
    }

    override fun b(): l.a.a.c.a.b {
        return ActivityRetainedComponentBuilder()
    }

    inner class ActivityRetainedComponentBuilder : l.a.a.c.a.b

    inner class ActivityRetainedCImpl : ModuleBase() {

        private val cachedComponent: l.a.a.a by lazy {
            l.a.a.c.c.b.e()
        }

        override fun a(): l.a.a.c.a.a {
            return ActivityComponentBuilder()
        }

        override fun b(): l.a.a.a {
            return this.cachedComponent
        }

        inner class ActivityComponentBuilder() : l.a.a.c.a.a {

            var activity: Activity? = null
        }

        inner class ViewModelComponentBuilder : l.a.a.c.a.e {

            var savedStateHandle: a0? = null
        }

        inner class ActivityCImpl(activity: Activity) : BaseComponent() {

            /**
             * Created once per ActivityCImpl and reused for every MainActivity injection through
             * this component.
             */
            private val cachedActivityComponent: NudgeManager by lazy {
                NudgeManager(
                    consentManager,
                    preferencesStore,
                    createPremiumHelper(),
                    appContext
                )
            }

            override fun injectActivity(activity: ProductsActivity) {
                activity.preferenceManager = this@AppComponent.preferenceHelper
            }

            override fun inject(mainActivity: MainActivity) {
                mainActivity.eventHandler = this.cachedActivityComponent
                mainActivity.events = consentManager
                mainActivity.model = repository
                mainActivity.preferenceManager = this@AppComponent.preferenceHelper
                // A new PurchaseVerifier, and a new BillingVerifier inside it, on every injection;
                // only the billing manager is shared.
                mainActivity.purchaseChecker = PurchaseVerifier(
                    this@AppComponent.appContext,
                    this@AppComponent.contextHolder,
                    BillingVerifier()
                )
                mainActivity.adsRemoveBoughtSubject = this@AppComponent.premiumManager
                mainActivity.adsLoader = this@AppComponent.billingManager
            }

            /**
             * Returns a new Dependencies object on each call, not a cached one.
             */
            fun createPremiumHelper(): Dependencies {
                return Dependencies(
                    this@AppComponent.repository,
                    this@AppComponent.preferenceHelper
                )
            }

            override fun e(): l.a.a.c.a.c {
                return FragmentComponentBuilder()
            }

            override fun c(): l.a.a.c.a.d_2 {
                return ViewWithFragmentComponentBuilder()
            }

            /**
             * The two empty sets mean no default ViewModel factories are added for activities or
             * fragments; only the names from getViewModelKeys are offered.
             */
            override fun a(): l.a.a.c.b.c {
                val application = d.d.b.c.a.z(this@AppComponent.applicationHolder)

                return l.a.a.c.b.c(
                    application,
                    getViewModelKeys(),
                    ViewModelComponentBuilder(),
                    Collections.emptySet<f0.b>(),
                    Collections.emptySet<f0.b>()
                )
            }

            /**
             * Names every ViewModel that has an entry in the provider map of ViewModelCImpl, by
             * fully qualified class name. A name here with no matching map key, or the reverse,
             * leaves the two lists out of step.
             */
            private fun getViewModelKeys(): Set<String> {
                // Capacity 26 matches the number of names added below, so the list never grows.
                val list = ArrayList<String>(26)
                list.add("com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.batch.BatchesListViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.calculator.CalculatorViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.category.CategoryActionsViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.category.EditCategoryViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.ExportImportViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.inventory.InventoryViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.mixing.MixingViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.flavorcatalog.NewFlavorViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.product.ProductsViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.picker.RecipePickerViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.recipe.RecipesSortingCriteriaViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListSortingCriteriaViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.start.StartViewModel")
                list.add("com.taldarel.ejuicemasterdiy.view.backuprestore.WhatToBackupDialogViewModel")
                // With 26 names the list is never empty or single, so the result is always an
                // unmodifiable HashSet; duplicate names would collapse into one entry.
                if (list.isEmpty()) {
                    return Collections.emptySet()
                } else {
                    return if (list.size == 1) Collections.singleton(list[0]) else Collections.unmodifiableSet(
                        HashSet(list)
                    )
                }
            }

            inner class FragmentComponentBuilder : l.a.a.c.a.c {

                var fragment: m_2? = null
            }

            inner class FragmentCImpl(
                private val addToShoppingListModule: AddToShoppingListModule,
                private val saveRecipeModule: SaveRecipeModule,
                private val batchModule: BatchModule,
                private val categoriesModule: CategoriesModule,
                private val flavorWizardModule: FlavorWizardModule,
                private val newBatchModule: NewBatchModule,
                private val recipesListModule: RecipesListModule,
                private val settingsModule: SettingsModule,
                private val fragment: m_2
            ) : MainBase() {

                override fun inject(addToShoppingListFragment: AddToShoppingListFragment) {
                    addToShoppingListFragment.events = this@AppComponent.consentManager
                    addToShoppingListFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    addToShoppingListFragment.adapter = AddItemAdapter(this@AppComponent.appContext)
                }

                override fun inject(backupRestoreFragment: BackupRestoreFragment) {
                    backupRestoreFragment.events = this@AppComponent.consentManager
                    backupRestoreFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    backupRestoreFragment.premiumBought = this@AppComponent.premiumManager
                }

                override fun inject(dialog: WhatToBackupDialog) {
                    dialog.events = this@AppComponent.consentManager
                }

                override fun inject(batchFragment: BatchFragment) {
                    batchFragment.events = this@AppComponent.consentManager
                    batchFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    // The presenter gets the component's own fragment, cast to BatchFragment. If
                    // this component was built for a different fragment type, the cast throws
                    // ClassCastException.
                    batchFragment.presenter =
                        BatchEditPresenter(
                            this@AppComponent.appContext, this.fragment as BatchFragment, this@AppComponent.repository
                        )
                }

                override fun inject(batchesTabsFragment: BatchesTabsFragment) {
                    batchesTabsFragment.events = this@AppComponent.consentManager
                    batchesTabsFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(mixingFragment: MixingFragment) {
                    mixingFragment.events = this@AppComponent.consentManager
                    mixingFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    mixingFragment.viewModel = MixingAdapter(this@AppComponent.appContext)
                    mixingFragment.adapter =
                        MixUnitSelectionListener(this@AppComponent.preferenceHelper)
                    mixingFragment.mixModeListener =
                        MixUnitSegmentSource(this@AppComponent.preferenceHelper)
                }

                override fun inject(dialog: TutorialDialogFragment) {
                    // Only reads the lazy property, which creates the preference store if it has
                    // not been created yet; nothing is assigned to the dialog.
                    this@AppComponent.preferenceHelper
                }

                override fun inject(termsOfUseFragment: TermsOfUseFragment) {
                    termsOfUseFragment.events = this@AppComponent.consentManager
                    termsOfUseFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(recipesSortingCriteriaDialog: RecipesSortingCriteriaDialog) {
                    recipesSortingCriteriaDialog.events = this@AppComponent.consentManager
                }

                override fun inject(
                    shoppingListSortingCriteriaDialogFragment: SortingCriteriaDialogFragment
                ) {
                    shoppingListSortingCriteriaDialogFragment.events =
                        this@AppComponent.consentManager
                    shoppingListSortingCriteriaDialogFragment.prefManager =
                        this@AppComponent.preferenceHelper
                }

                override fun inject(recipeFragment: RecipeFragment) {
                    recipeFragment.events = this@AppComponent.consentManager
                    recipeFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(flavorWizardFragment: FlavorWizardFragment) {
                    flavorWizardFragment.events = this@AppComponent.consentManager
                    flavorWizardFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    // Casts the component's fragment in the same way, so it must be the
                    // FlavorWizardFragment being injected.
                    flavorWizardFragment.presenter =
                        FlavorWizardPresenter(
                            this@AppComponent.appContext,
                            this.fragment as FlavorWizardFragment
                        )
                    flavorWizardFragment.preferenceManager = this@AppComponent.preferenceHelper
                }

                override fun inject(calculatorFragment: CalculatorFragment) {
                    calculatorFragment.events = this@AppComponent.consentManager
                    calculatorFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    this@AppComponent.preferenceHelper
                }

                override fun inject(ratePromptDialogFragment: RatePromptDialogFragment) {
                    ratePromptDialogFragment.events = this@AppComponent.consentManager
                }

                override fun inject(dialog: InventorySortingCriteriaDialog) {
                    dialog.events = this@AppComponent.consentManager
                    dialog.preferenceManager = this@AppComponent.preferenceHelper
                }

                override fun inject(settingsFragment: SettingsFragment) {
                    settingsFragment.events = this@AppComponent.consentManager
                    settingsFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    // Relies on the same cast of the component's fragment, so this component must
                    // have been built for a SettingsFragment.
                    settingsFragment.presenter =
                        SettingsPresenter(
                            this.fragment as SettingsFragment,
                            this@AppComponent.preferenceHelper
                        )
                    settingsFragment.tutorial = this@AppComponent.preferencesStore
                    this@AppComponent.preferenceHelper
                    // Each of the adapter and the listener gets its own new object, both backed by
                    // the shared preference store.
                    val mixModeSegmentSource =
                        MixUnitSegmentSource(this@AppComponent.preferenceHelper)
                    settingsFragment.mixModeAdapter = mixModeSegmentSource
                    val mixModeSelectionListener =
                        MixUnitSelectionListener(this@AppComponent.preferenceHelper)
                    settingsFragment.mixModeListener = mixModeSelectionListener
                }

                override fun inject(saveRecipeDialog: SaveRecipeDialog) {
                    saveRecipeDialog.events = this@AppComponent.consentManager
                    // The presenter is bound to this component's fragment; it must be a
                    // SaveRecipeDialog or the cast fails.
                    saveRecipeDialog.presenter =
                        RecipeSavePresenter(
                            this@AppComponent.repository, this.fragment as SaveRecipeDialog
                        )
                }

                override fun inject(inventoryItemFragment: InventoryItemFragment) {
                    inventoryItemFragment.events = this@AppComponent.consentManager
                    inventoryItemFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(recipeActionsFragment: RecipeActionsFragment) {
                    recipeActionsFragment.events = this@AppComponent.consentManager
                }

                override fun inject(recipePickerFragment: RecipePickerFragment) {
                    recipePickerFragment.events = this@AppComponent.consentManager
                    recipePickerFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    recipePickerFragment.adapter =
                        RecipeAdapter(this@AppComponent.appContext)
                }

                override fun inject(aboutFragment: AboutFragment) {
                    aboutFragment.events = this@AppComponent.consentManager
                    aboutFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    // The result is thrown away, so calling it has no effect on the fragment.
                    this@ActivityCImpl.createPremiumHelper()
                }

                override fun inject(choiceDialogFragment: ChoiceDialogFragment) {
                    choiceDialogFragment.events = this@AppComponent.consentManager
                }

                override fun inject(categoryActionsFragment: CategoryActionsFragment) {
                    categoryActionsFragment.events = this@AppComponent.consentManager
                }

                override fun inject(mixModeFragment: MixModeFragment) {
                    mixModeFragment.events = this@AppComponent.consentManager
                    mixModeFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(chooseThemeFragment: ChooseThemeFragment) {
                    chooseThemeFragment.events = this@AppComponent.consentManager
                    chooseThemeFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(productsFragment: ProductsFragment) {
                    productsFragment.events = this@AppComponent.consentManager
                    productsFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(okOnlyDialogFragment: OkOnlyDialogFragment) {
                    okOnlyDialogFragment.events = this@AppComponent.consentManager
                }

                override fun inject(flavorsFragment: FlavorsFragment) {
                    flavorsFragment.events = this@AppComponent.consentManager
                    flavorsFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    flavorsFragment.adapter =
                        FlavorsAdapter(this@AppComponent.appContext)
                }

                override fun inject(flavorPickerFragment: FlavorPickerFragment) {
                    flavorPickerFragment.events = this@AppComponent.consentManager
                    flavorPickerFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    flavorPickerFragment.adapter =
                        FlavorsAdapter(this@AppComponent.appContext)
                }

                override fun inject(recipesListFragment: RecipesListFragment) {
                    recipesListFragment.events = this@AppComponent.consentManager
                    recipesListFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    // The listener wraps the component's fragment, cast to RecipesListFragment.
                    recipesListFragment.presenter =
                        RecipesListPresenter(
                            RecipesListListener(this.fragment as RecipesListFragment), this@AppComponent.repository
                        )
                    recipesListFragment.preferenceManager = this@AppComponent.preferenceHelper
                }

                override fun inject(brandsFragment: BrandsFragment) {
                    brandsFragment.events = this@AppComponent.consentManager
                    brandsFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    brandsFragment.adapter =
                        BrandsAdapter(this@AppComponent.appContext)
                }

                override fun inject(flavorFragment: FlavorFragment) {
                    flavorFragment.events = this@AppComponent.consentManager
                    flavorFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(addFlavorFragment: NewFlavorFragment) {
                    addFlavorFragment.events = this@AppComponent.consentManager
                }

                override fun inject(shoppingListItemFragment: ShoppingListItemFragment) {
                    shoppingListItemFragment.events = this@AppComponent.consentManager
                    shoppingListItemFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(shoppingListFragment: ShoppingListFragment) {
                    shoppingListFragment.events = this@AppComponent.consentManager
                    shoppingListFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    shoppingListFragment.adapter =
                        ShoppingListAdapter(this@AppComponent.appContext)
                }

                override fun inject(firstRequestFragment: FirstRequestFragment) {
                    firstRequestFragment.events = this@AppComponent.consentManager
                    firstRequestFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(secondRequestFragment: SecondRequestFragment) {
                    secondRequestFragment.events = this@AppComponent.consentManager
                    secondRequestFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(setupDatabaseFragment: SetupDatabaseFragment) {
                    setupDatabaseFragment.events = this@AppComponent.consentManager
                    setupDatabaseFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(inventoryFragment: InventoryFragment) {
                    inventoryFragment.events = this@AppComponent.consentManager
                    inventoryFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    inventoryFragment.adapter =
                        InventoryAdapter(this@AppComponent.appContext)
                    inventoryFragment.preferenceManager = this@AppComponent.preferenceHelper
                }

                override fun inject(startFragment: StartFragment) {
                    startFragment.events = this@AppComponent.consentManager

                    startFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(thirdRequestFragment: ThirdRequestFragment) {
                    thirdRequestFragment.events = this@AppComponent.consentManager
                    thirdRequestFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(whatsNewFragment: WhatsNewFragment) {
                    whatsNewFragment.events = this@AppComponent.consentManager
                    whatsNewFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(moreFragment: MoreFragment) {
                    moreFragment.events = this@AppComponent.consentManager
                    moreFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    moreFragment.premiumBought = this@AppComponent.premiumManager
                }

                override fun inject(productsPurchasedFragment: ProductsPurchasedFragment) {
                    productsPurchasedFragment.events = this@AppComponent.consentManager
                    productsPurchasedFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(newBatchFragment: NewBatchFragment) {
                    newBatchFragment.events = this@AppComponent.consentManager
                    newBatchFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    // Receives both the main repository and the inventory model; the cast requires
                    // this component to belong to a NewBatchFragment.
                    newBatchFragment.presenter =
                        NewBatchPresenter(
                            this@AppComponent.preferenceHelper, this.fragment as NewBatchFragment, this@AppComponent.repository, this@AppComponent.shoppingListRepository
                        )
                    this@AppComponent.preferenceHelper
                }

                override fun inject(welcomeFragment: WelcomeFragment) {
                    welcomeFragment.events = this@AppComponent.consentManager
                    welcomeFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(addSampleRecipesFragment: AddSampleRecipesFragment) {
                    addSampleRecipesFragment.events = this@AppComponent.consentManager
                    addSampleRecipesFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(developmentFragment: DevelopmentFragment) {
                    developmentFragment.events = this@AppComponent.consentManager
                    developmentFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    developmentFragment.mainModel = this@AppComponent.repository
                    developmentFragment.helper = this@AppComponent.cacheRepository
                    developmentFragment.flavorModel = this@AppComponent.flavorModel
                    val application = d.d.b.c.a.z(this@AppComponent.applicationHolder)
                    // The result is unused; the cast only checks the application type.
                    val eJuiceApplication = application as EJuiceApplication
                    developmentFragment.prefs = this@AppComponent.shoppingListRepository
                    // A new worker is built here, by hand, for each injection. It shares the
                    // repository, notification canceller and preference store with the rest of the
                    // app.
                    val worker = BatchPeriodicWorker()
                    worker.model = this@AppComponent.repository
                    worker.poster = this@AppComponent.dataSource
                    worker.preferenceManager = this@AppComponent.preferenceHelper
                    developmentFragment.database = worker
                }

                override fun inject(editCategoryFragment: EditCategoryFragment) {
                    editCategoryFragment.events = this@AppComponent.consentManager
                }

                override fun inject(categoriesListFragment: CategoriesListFragment) {
                    categoriesListFragment.events = this@AppComponent.consentManager
                    categoriesListFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    // The same repository instance also serves as this fragment's adapter two
                    // lines below.
                    categoriesListFragment.presenter =
                        CategoryPresenter(
                            this@AppComponent.preferenceHelper, this.fragment as CategoriesListFragment, this@AppComponent.repository
                        )
                    categoriesListFragment.adapter = this@AppComponent.repository
                    categoriesListFragment.preferenceManager = this@AppComponent.preferenceHelper
                    categoriesListFragment.premiumBought = this@AppComponent.premiumManager
                }

                /**
                 * Delegates to the activity component, so fragments get the same ViewModel factory
                 * setup as their activity.
                 */
                override fun a(): l.a.a.c.b.c {
                    return this@ActivityCImpl.a()
                }
            }

            inner class ViewWithFragmentCImpl(view: View) :
                ServiceBase() {

                /**
                 * Both the ad loader and the premium store are the shared application instances,
                 * so one purchase state governs every ad view.
                 */
                override fun bind(nativeAdView: NativeAdView) {
                    nativeAdView.adsLoader = this@AppComponent.billingManager
                    nativeAdView.premiumBought = this@AppComponent.premiumManager
                }
            }

            inner class ViewWithFragmentComponentBuilder : l.a.a.c.a.d_2 {

                var view: View? = null
            }
        }

        inner class ViewModelCImpl(savedStateHandle: a0) : ListenerBase() {

            @Volatile
            private var addToShoppingListProvider: n.a.a<d0>? = null

            @Volatile
            private var backupRestoreProvider: n.a.a<d0>? = null

            @Volatile
            private var batchesListProvider: n.a.a<d0>? = null

            @Volatile
            private var brandsProvider: n.a.a<d0>? = null

            @Volatile
            private var calculatorProvider: n.a.a<d0>? = null

            @Volatile
            private var categoryActionsProvider: n.a.a<d0>? = null

            @Volatile
            private var choiceDialogProvider: n.a.a<d0>? = null

            @Volatile
            private var editCategoryProvider: n.a.a<d0>? = null

            @Volatile
            private var exportImportProvider: n.a.a<d0>? = null

            @Volatile
            private var flavorProvider: n.a.a<d0>? = null

            @Volatile
            private var flavorsProvider: n.a.a<d0>? = null

            @Volatile
            private var inventoryItemProvider: n.a.a<d0>? = null

            @Volatile
            private var inventoryProvider: n.a.a<d0>? = null

            @Volatile
            private var mixingProvider: n.a.a<d0>? = null

            @Volatile
            private var newFlavorProvider: n.a.a<d0>? = null

            @Volatile
            private var pickersProvider: n.a.a<d0>? = null

            @Volatile
            private var productsProvider: n.a.a<d0>? = null

            @Volatile
            private var recipeActionsProvider: n.a.a<d0>? = null

            @Volatile
            private var recipePickerProvider: n.a.a<d0>? = null

            @Volatile
            private var recipeProvider: n.a.a<d0>? = null

            @Volatile
            private var recipesSortingCriteriaProvider: n.a.a<d0>? = null

            @Volatile
            private var shoppingListItemProvider: n.a.a<d0>? = null

            @Volatile
            private var shoppingListSortingCriteriaProvider: n.a.a<d0>? = null

            @Volatile
            private var shoppingListProvider: n.a.a<d0>? = null

            @Volatile
            private var startProvider: n.a.a<d0>? = null

            @Volatile
            private var whatToBackupDialogProvider: n.a.a<d0>? = null

            /**
             * Maps each ViewModel class name to its provider. The keys must be exactly the strings
             * listed in the ActivityCImpl key set, and each number passed to SwitchingProvider
             * must select the matching branch in get().
             */
            override fun a(): Map<String, n.a.a<d0>> {
                // Sized for the 26 entries put below.
                val builder = l.b.b<String, n.a.a<d0>>(26)
                builder.a.put("com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListViewModel",
                    this.addToShoppingListProvider ?: SwitchingProvider<d0>(0).also {
                        this.addToShoppingListProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel",
                    this.backupRestoreProvider ?: SwitchingProvider<d0>(1).also {
                        this.backupRestoreProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.batch.BatchesListViewModel",
                    this.batchesListProvider ?: SwitchingProvider<d0>(2).also {
                        this.batchesListProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsViewModel",
                    this.brandsProvider ?: SwitchingProvider<d0>(3).also {
                        this.brandsProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.calculator.CalculatorViewModel",
                    this.calculatorProvider ?: SwitchingProvider<d0>(4).also {
                        this.calculatorProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.category.CategoryActionsViewModel",
                    this.categoryActionsProvider ?: SwitchingProvider<d0>(5).also {
                        this.categoryActionsProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel",
                    this.choiceDialogProvider ?: SwitchingProvider<d0>(6).also {
                        this.choiceDialogProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.category.EditCategoryViewModel",
                    this.editCategoryProvider ?: SwitchingProvider<d0>(7).also {
                        this.editCategoryProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.ExportImportViewModel",
                    this.exportImportProvider ?: SwitchingProvider<d0>(8).also {
                        this.exportImportProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel",
                    this.flavorProvider ?: SwitchingProvider<d0>(9).also {
                        this.flavorProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsViewModel",
                    this.flavorsProvider ?: SwitchingProvider<d0>(10).also {
                        this.flavorsProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemViewModel",
                    this.inventoryItemProvider ?: SwitchingProvider<d0>(11).also {
                        this.inventoryItemProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.inventory.InventoryViewModel",
                    this.inventoryProvider ?: SwitchingProvider<d0>(12).also {
                        this.inventoryProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.mixing.MixingViewModel",
                    this.mixingProvider ?: SwitchingProvider<d0>(13).also {
                        this.mixingProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.flavorcatalog.NewFlavorViewModel",
                    this.newFlavorProvider ?: SwitchingProvider<d0>(14).also {
                        this.newFlavorProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel",
                    this.pickersProvider ?: SwitchingProvider<d0>(15).also {
                        this.pickersProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.product.ProductsViewModel",
                    this.productsProvider ?: SwitchingProvider<d0>(16).also {
                        this.productsProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsViewModel",
                    this.recipeActionsProvider ?: SwitchingProvider<d0>(17).also {
                        this.recipeActionsProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.picker.RecipePickerViewModel",
                    this.recipePickerProvider ?: SwitchingProvider<d0>(18).also {
                        this.recipePickerProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel",
                    this.recipeProvider ?: SwitchingProvider<d0>(19).also {
                        this.recipeProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.recipe.RecipesSortingCriteriaViewModel",
                    this.recipesSortingCriteriaProvider ?: SwitchingProvider<d0>(20).also {
                        this.recipesSortingCriteriaProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel",
                    this.shoppingListItemProvider ?: SwitchingProvider<d0>(21).also {
                        this.shoppingListItemProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListSortingCriteriaViewModel",
                    this.shoppingListSortingCriteriaProvider ?: SwitchingProvider<d0>(22).also {
                        this.shoppingListSortingCriteriaProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel",
                    this.shoppingListProvider ?: SwitchingProvider<d0>(23).also {
                        this.shoppingListProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.start.StartViewModel",
                    this.startProvider ?: SwitchingProvider<d0>(24).also {
                        this.startProvider = it
                    })
                builder.a.put("com.taldarel.ejuicemasterdiy.view.backuprestore.WhatToBackupDialogViewModel",
                    this.whatToBackupDialogProvider ?: SwitchingProvider<d0>(25).also {
                        this.whatToBackupDialogProvider = it
                    })
                // The map is never empty after 26 puts, so the empty branch never runs; callers
                // get a read-only view and cannot add or replace providers.
                return if (builder.a.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(builder.a)
            }

            inner class SwitchingProvider<T>(
                private val providerId: Int
            ) : n.a.a<T> {

                /**
                 * Builds a new instance on every call; nothing here caches the result, so each
                 * lookup through this provider yields a fresh ViewModel. The id must match the
                 * index given in the map built above: 0 for AddToShoppingListViewModel up to 25
                 * for WhatToBackupDialogViewModel. Adding a ViewModel means a new id here, a new
                 * entry in that map and a new key in the ActivityCImpl key set.
                 */
                override fun get(): T {
                    when (this.providerId) {
                        0 -> return AddToShoppingListViewModel(
                            this@AppComponent.exporter
                        ) as T
                        1 -> return BackupRestoreViewModel(
                            this@AppComponent.repository,
                            this@AppComponent.flavorModel,
                            this@AppComponent.exporter,
                            this@AppComponent.shoppingListRepository,
                            this@AppComponent.cacheRepository,
                            createGson(this@AppComponent.applicationModule)
                        ) as T
                        2 -> return BatchesListViewModel(this@AppComponent.repository) as T
                        3 -> return BrandsViewModel(this@AppComponent.flavorModel) as T
                        4 -> return CalculatorViewModel(this@AppComponent.preferenceHelper) as T
                        5 -> return CategoryActionsViewModel() as T
                        6 -> return ChoiceDialogViewModel() as T
                        7 -> return EditCategoryViewModel(this@AppComponent.repository) as T
                        8 -> return ExportImportViewModel(
                            this@AppComponent.appContext,
                            createGson(this@AppComponent.applicationModule)
                        ) as T
                        9 -> return FlavorViewModel(
                            this@AppComponent.flavorModel,
                            this@AppComponent.exporter,
                            this@AppComponent.shoppingListRepository,
                            this@AppComponent.premiumManager
                        ) as T
                        10 -> return FlavorsViewModel(this@AppComponent.flavorModel) as T
                        11 -> return InventoryItemViewModel(this@AppComponent.shoppingListRepository) as T
                        12 -> return InventoryViewModel(this@AppComponent.shoppingListRepository) as T
                        13 -> return MixingViewModel(
                            this@AppComponent.shoppingListRepository,
                            this@AppComponent.preferenceHelper
                        ) as T
                        14 -> return NewFlavorViewModel(this@AppComponent.flavorModel) as T
                        15 -> return PickersViewModel() as T
                        16 -> {
                            val model = ProductsViewModel()
                            model.billing = this@AppComponent.contextHolder
                            model.premiumBought = this@AppComponent.premiumManager
                            model.analytics = this@AppComponent.consentManager
                            return model as T
                        }
                        17 -> return RecipeActionsViewModel(this@AppComponent.repository) as T
                        18 -> return RecipePickerViewModel(this@AppComponent.repository) as T
                        19 -> return RecipeViewModel(this@AppComponent.repository) as T
                        20 -> return RecipesSortingCriteriaViewModel() as T
                        21 -> return ShoppingListItemViewModel(
                            this@AppComponent.exporter,
                            this@AppComponent.shoppingListRepository
                        ) as T
                        22 -> return ShoppingListSortingCriteriaViewModel() as T
                        23 -> return ShoppingListViewModel(this@AppComponent.exporter) as T
                        // AppDependencies receives the application object, the app preferences
                        // file and the flavor model directly, not through the repository.
                        24 -> return StartViewModel(
                            this@AppComponent.preferenceHelper,
                            AppDependencies(
                                d.d.b.c.a.z(this@AppComponent.applicationHolder),
                                this@AppComponent.appPreferences,
                                this@AppComponent.flavorModel
                            ),
                            this@AppComponent.repository
                        ) as T
                        25 -> return WhatToBackupDialogViewModel() as T
                        else -> throw AssertionError(this.providerId)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The file name of the first-run preferences. Changing it makes stored first-run state
         * unreachable, so the first-run flow would run again.
         */
        private const val FIRST_RUN_PREFERENCE_NAME = "firstRunPreference"

        /**
         * The file name of the main settings. Renaming it leaves existing user settings behind in
         * the old file.
         */
        private const val PREFERENCES_FILE_NAME = "app_preferences"
    }
}
