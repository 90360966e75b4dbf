/*
 * Builds the app's shared objects once and hands the same instances to the activities, fragments,
 * views, ViewModels and background worker that ask for them. Each app-wide instance is a lazy
 * field on AppComponent: preferences, one EJuiceDatabase with the models built over it, billing,
 * ads and one EventBus. Nested components form a chain. A retained component makes activity
 * components, and each activity component makes fragment and view components plus the ViewModel
 * component builder its factory uses. Every builder must be given its activity, fragment, view or
 * SavedStateHandle before build(), or build() fails on a null. Injection methods assign fields
 * directly, and ViewModels come from a map of class-name keys to providers whose integer ids pick
 * which constructor to call.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ads.AdsLoader
import app.batch.ReadyBatchesFragment
import app.batch.AllBatchesFragment
import app.batch.SteepingBatchesFragment
import app.billing.BillingManager
import app.billing.BillingVerifier
import app.billing.PurchaseVerifier
import app.converters.ConverterStub
import app.converters.stubs.StubAdapter as AddToShoppingListModule
import app.converters.stubs.StubBuilder as BatchModule
import app.converters.stubs.StubConverter as CategoriesModule
import app.converters.stubs.StubDecoder as FlavorWizardModule
import app.converters.stubs.StubEncoder as NewBatchModule
import app.converters.stubs.StubFormatter as RecipesListModule
import app.converters.stubs.StubGenerator as SaveRecipeModule
import app.converters.stubs.StubHandler as SettingsModule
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
import androidx.fragment.app.Fragment
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.taldarel.ejuicemasterdiy.notification.NotificationWorker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.MapBuilder
import javax.inject.Provider
import java.util.Collections

/**
 * The ApplicationContextModule supplies, through provideApplication, every Application and Context
 * used below. applicationModule is only passed on, to buildDatabase and to createGson. Nested
 * classes reach the app-wide fields through this@AppComponent, so every component they build
 * shares them.
 */
class AppComponent constructor(
    private val applicationModule: ConverterStub,
    private val applicationHolder: ApplicationContextModule
) : ViewBase() {

    /**
     * Reading consentManager starts its lazy chain: appContext, then firstRunPreferences, then the
     * EventBus. From this call on, later readers get that existing instance instead of creating
     * it.
     */
    override fun inject(application: EJuiceApplication) {
        // Only makes sure the events instance gets created.
        consentManager
    }

    /**
     * Opened only for the EventBus. MODE_PRIVATE limits the file to this app, and the file name
     * comes from the companion object.
     */
    private val firstRunPreferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(FIRST_RUN_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * One EventBus for the whole app. Kotlin's default lazy is synchronized, so two threads
     * reading it first still get a single instance. The same object becomes MainActivity's events,
     * every fragment's events field, ProductsViewModel's analytics, and a constructor argument of
     * EJuiceModel, RemoveAdsStore, InventoryModel and ShoppingListModel.
     */
    private val consentManager: EventBus by lazy {
        EventBus(firstRunPreferences)
    }

    /**
     * The main preferences file. PreferencesProvider, PreferenceStore, RemoveAdsStore and
     * StartViewModel's AppDependencies all receive this one SharedPreferences object, so they read
     * and write the same stored values.
     */
    private val appPreferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Used in only two places: as a NudgeManager argument for MainActivity and as
     * SettingsFragment's tutorial field.
     */
    private val preferencesStore: PreferencesProvider by lazy {
        PreferencesProvider(appPreferences)
    }

    private val appContext: Context
        get() {
            val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationHolder)
            return application.applicationContext
        }

    // A new lookup on every access, like the other unscoped bindings.
    private val inputMethodManager: InputMethodManager
        get() {
            // Like appContext, this fetches the Application on each read instead of caching it.
            val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationHolder)
            // If getSystemService returns another type, the cast throws ClassCastException. A null
            // result also throws, since the cast is to a non-null type.
            return application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

    /**
     * Built on first use, and built once per AppComponent. repository, cacheRepository,
     * flavorModel, shoppingListRepository and exporter all receive this same database object, so
     * their reads and writes go to one database.
     */
    private val database: EJuiceDatabase by lazy {
        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationHolder)
        buildDatabase(
            applicationModule,
            application,
            "ejuice-database"
        )
    }

    /**
     * The main model, shared by MainActivity, the notification worker, the development screen,
     * several presenters and many ViewModels. Its first read also creates the database and the
     * EventBus if they do not exist yet.
     */
    private val repository: EJuiceModel by lazy {
        EJuiceModel(
            appContext,
            database,
            consentManager
        )
    }

    /**
     * Wraps the same appPreferences as preferencesStore. This is the preferenceManager given to
     * activities, fragments, the mix-unit helpers, the worker, several presenters and several
     * ViewModels.
     */
    private val preferenceHelper: PreferenceStore by lazy {
        PreferenceStore(appPreferences)
    }

    /**
     * The one BillingManager, shared by every PurchaseVerifier built for MainActivity and by
     * ProductsViewModel.billing.
     */
    private val contextHolder: BillingManager by lazy {
        BillingManager(appContext)
    }

    /**
     * One RemoveAdsStore, passed to MainActivity, AdsLoader, NativeAdView, ProductsViewModel,
     * FlavorViewModel, InventoryModel and each fragment that has a premiumBought field. All of
     * them therefore hold the same instance.
     */
    private val premiumManager: RemoveAdsStore by lazy {
        RemoveAdsStore(
            appPreferences,
            consentManager
        )
    }

    /**
     * AdsLoader is built around the shared RemoveAdsStore. MainActivity and every NativeAdView
     * receive this single instance.
     */
    private val billingManager: AdsLoader by lazy {
        AdsLoader(appContext, premiumManager)
    }

    /**
     * Built over the shared database. Its readers are the development screen, as
     * backupRestoreModel, and BackupRestoreViewModel.
     */
    private val cacheRepository: DatabaseProvider by lazy {
        DatabaseProvider(
            database
        )
    }

    /**
     * One FlavorModel over the shared database. It is read by the brands, flavors, flavor,
     * new-flavor and backup ViewModels, by StartViewModel's AppDependencies and by the development
     * screen.
     */
    private val flavorModel: FlavorModel by lazy {
        FlavorModel(
            database
        )
    }

    /**
     * Its first read can create PreferenceStore, RemoveAdsStore, the database and the EventBus,
     * because it needs all four. The same instance goes to NewBatchPresenter, the development
     * screen and the inventory, mixing, flavor, shopping-list-item and backup ViewModels.
     */
    private val shoppingListRepository: InventoryModel by lazy {
        InventoryModel(
            preferenceHelper,
            premiumManager,
            database,
            consentManager
        )
    }

    /**
     * Given to WorkManager by EJuiceApplication's Configuration: NotificationWorker takes its
     * BatchPeriodicWorker through the constructor, built like the development screen's.
     */
    val workerFactory: WorkerFactory = object : WorkerFactory() {
        // Any class name other than NotificationWorker's returns null, which lets WorkManager fall
        // back to its default way of creating workers. For NotificationWorker, each call builds a
        // fresh BatchPeriodicWorker over the shared repository, dataSource and preferenceHelper,
        // so only that helper is new per worker.
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
            if (workerClassName != NotificationWorker::class.java.name) return null
            val worker = BatchPeriodicWorker()
            worker.model = repository
            worker.poster = dataSource
            worker.preferenceManager = preferenceHelper
            return NotificationWorker(worker, appContext, workerParameters)
        }
    }

    /**
     * This lazy delegate is set up only when the constructor reaches this declaration, which comes
     * after workerFactory. createWorker must therefore not run before construction ends. After
     * that, the first read creates one NotificationCanceller from the Application, and the worker
     * factory and the development screen share it.
     */
    private val dataSource: NotificationCanceller by lazy {
        NotificationCanceller(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationHolder)
        )
    }

    /**
     * Public, unlike the other models. This single ShoppingListModel is given to the
     * AddToShoppingList, BackupRestore, Flavor, ShoppingListItem and ShoppingList ViewModels.
     */
    val exporter: ShoppingListModel by lazy {
        ShoppingListModel(
            database,
            consentManager,
            preferenceHelper,
            appContext
        )
    }

    /**
     * Each call returns a new builder, and each build() on it makes a separate
     * ActivityRetainedCImpl with its own lifecycle object. The app-wide instances stay shared
     * because every nested class reads them through this@AppComponent.
     */
    override fun retainedComponentBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilder()
    }

    inner class ActivityRetainedComponentBuilder : dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl()
    }

    /**
     * Holds only the retained lifecycle. Everything it builds reads the enclosing AppComponent's
     * lazy fields.
     */
    inner class ActivityRetainedCImpl : ModuleBase() {

        /**
         * Created on the first getActivityRetainedLifecycle call and returned on every later call.
         * The cast assumes newInstance yields an ActivityRetainedLifecycle.
         */
        private val cachedComponent: ActivityRetainedLifecycle by lazy {
            ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as ActivityRetainedLifecycle
        }

        /**
         * A new builder on each call. The activity must be set on it before build().
         */
        override fun activityComponentBuilder(): dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            return ActivityComponentBuilder()
        }

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            return this.cachedComponent
        }

        /**
         * activity() returns this so that it can be chained with build(). build() reads the field
         * with !! and throws NullPointerException if activity() was never called.
         */
        inner class ActivityComponentBuilder() : dagger.hilt.android.internal.builders.ActivityComponentBuilder {

            var activity: Activity? = null

            override fun activity(activity: Activity): dagger.hilt.android.internal.builders.ActivityComponentBuilder {
                this.activity = activity
                return this
            }

            override fun build(): ActivityComponent = ActivityCImpl(activity!!)
        }

        /**
         * Same order rule as the activity builder: savedStateHandle() must come before build(), or
         * !! throws. Each build() gives a new ViewModelCImpl with its own empty provider cache.
         */
        inner class ViewModelComponentBuilder : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

            var savedStateHandle: SavedStateHandle? = null

            override fun savedStateHandle(handle: SavedStateHandle): dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
                this.savedStateHandle = handle
                return this
            }

            override fun build(): ViewModelComponent = ViewModelCImpl(savedStateHandle!!)
        }

        /**
         * A new instance for each build() of ActivityComponentBuilder. Its cached NudgeManager
         * lives only as long as this object.
         */
        inner class ActivityCImpl(activity: Activity) : BaseComponent() {

            /**
             * Created on the first MainActivity injection through this component and reused if the
             * same component injects again. Another activity component makes its own.
             * createPremiumHelper gives it a fresh Dependencies.
             */
            private val cachedActivityComponent: NudgeManager by lazy {
                NudgeManager(
                    consentManager,
                    preferencesStore,
                    createPremiumHelper(),
                    appContext
                )
            }

            /**
             * ProductsActivity receives only the shared PreferenceStore.
             */
            override fun injectActivity(activity: ProductsActivity) {
                activity.preferenceManager = this@AppComponent.preferenceHelper
            }

            /**
             * The fields are plain assignments, so they can be used only after this returns. Each
             * call builds a new PurchaseVerifier from the app context, the shared BillingManager
             * and a new BillingVerifier. Every other field is an app-wide or per-component
             * instance.
             */
            override fun inject(mainActivity: MainActivity) {
                mainActivity.eventHandler = this.cachedActivityComponent
                mainActivity.events = consentManager
                mainActivity.model = repository
                mainActivity.preferenceManager = this@AppComponent.preferenceHelper
                mainActivity.checkHasValidPurchase = PurchaseVerifier(
                    this@AppComponent.appContext,
                    this@AppComponent.contextHolder,
                    BillingVerifier()
                )
                mainActivity.adsRemoveBoughtSubject = this@AppComponent.premiumManager
                mainActivity.adsLoader = this@AppComponent.billingManager
            }

            /**
             * Each call returns a new Dependencies wrapping the same repository and
             * PreferenceStore.
             */
            fun createPremiumHelper(): Dependencies {
                return Dependencies(
                    this@AppComponent.repository,
                    this@AppComponent.preferenceHelper
                )
            }

            /**
             * A new builder on each call. The fragment must be set on it before build().
             */
            override fun fragmentComponentBuilder(): dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                return FragmentComponentBuilder()
            }

            /**
             * Components for views hosted in fragments come from here. The view must be set before
             * build().
             */
            override fun viewComponentBuilder(): dagger.hilt.android.internal.builders.ViewComponentBuilder {
                return ViewWithFragmentComponentBuilder()
            }

            /**
             * Gives the ViewModel factory the application, the class-name set from
             * getViewModelKeys and a fresh ViewModelComponentBuilder. For a name in that set, a
             * ViewModel component is built and its getHiltViewModelMap must hold a provider under
             * exactly that name.
             */
            override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
                val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this@AppComponent.applicationHolder)

                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    application,
                    getViewModelKeys(),
                    ViewModelComponentBuilder(),
                    Collections.emptySet<ViewModelProvider.Factory>(),
                    Collections.emptySet<ViewModelProvider.Factory>()
                )
            }

            /**
             * Builds a new set on each call from 26 fully qualified class names. Each name must
             * match a key put in ViewModelCImpl.getHiltViewModelMap and the real class name. To
             * add a ViewModel, add its name here, a provider field, a map entry and a
             * SwitchingProvider case.
             */
            private fun getViewModelKeys(): Set<String> {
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
                if (list.isEmpty()) {
                    return Collections.emptySet()
                } else {
                    // The 26 distinct names make this the unmodifiable HashSet branch. The list is
                    // copied into the set, so duplicates would collapse.
                    return if (list.size == 1) Collections.singleton(list[0]) else Collections.unmodifiableSet(
                        HashSet(list)
                    )
                }
            }

            /**
             * Same order rule as the other builders: fragment() before build(), or !! throws
             * NullPointerException.
             */
            inner class FragmentComponentBuilder : dagger.hilt.android.internal.builders.FragmentComponentBuilder {

                var fragment: Fragment? = null

                override fun fragment(fragment: Fragment): dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                    this.fragment = fragment
                    return this
                }

                /**
                 * Each build makes new instances of the eight modules and a FragmentCImpl tied to
                 * the fragment set above. The presenters below cast that fragment to a concrete
                 * type.
                 */
                override fun build(): FragmentComponent = FragmentCImpl(
                    AddToShoppingListModule(), SaveRecipeModule(), BatchModule(), CategoriesModule(),
                    FlavorWizardModule(), NewBatchModule(), RecipesListModule(), SettingsModule(), fragment!!
                )
            }

            /**
             * Each inject, attachFragment or open method fills one fragment type's fields by
             * direct assignment. Presenters receive this.fragment cast to that method's argument
             * type, not the argument itself. A component must therefore be built with the same
             * fragment it later injects, or the cast throws ClassCastException.
             */
            inner class FragmentCImpl(
                private val addToShoppingListModule: AddToShoppingListModule,
                private val saveRecipeModule: SaveRecipeModule,
                private val batchModule: BatchModule,
                private val categoriesModule: CategoriesModule,
                private val flavorWizardModule: FlavorWizardModule,
                private val newBatchModule: NewBatchModule,
                private val recipesListModule: RecipesListModule,
                private val settingsModule: SettingsModule,
                private val fragment: Fragment
            ) : MainBase() {

                /**
                 * The adapter is new for each injection and built on the application context. The
                 * InputMethodManager is looked up again on each call.
                 */
                override fun inject(addToShoppingListFragment: AddToShoppingListFragment) {
                    addToShoppingListFragment.events = this@AppComponent.consentManager
                    addToShoppingListFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    addToShoppingListFragment.adapter = AddItemAdapter(this@AppComponent.appContext)
                }

                /**
                 * premiumBought is the shared RemoveAdsStore, so this screen sees the same
                 * instance as MainActivity and the ads views.
                 */
                override fun inject(backupRestoreFragment: BackupRestoreFragment) {
                    backupRestoreFragment.events = this@AppComponent.consentManager
                    backupRestoreFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    backupRestoreFragment.premiumBought = this@AppComponent.premiumManager
                }

                override fun inject(dialog: WhatToBackupDialog) {
                    dialog.events = this@AppComponent.consentManager
                }

                /**
                 * Each injection gets a new BatchEditPresenter holding the app context, this
                 * component's fragment and the shared repository.
                 */
                override fun inject(batchFragment: BatchFragment) {
                    batchFragment.events = this@AppComponent.consentManager
                    batchFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    batchFragment.presenter =
                        BatchEditPresenter(
                            this@AppComponent.appContext, this.fragment as BatchFragment, this@AppComponent.repository
                        )
                }

                override fun inject(batchesTabsFragment: BatchesTabsFragment) {
                    batchesTabsFragment.events = this@AppComponent.consentManager
                    batchesTabsFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                /**
                 * Both mix-unit helpers are new objects over the same PreferenceStore, so the
                 * listener and the segment source work on one preferences store. SettingsFragment
                 * gets its own pair built the same way.
                 */
                override fun attachFragment(mixingFragment: MixingFragment) {
                    mixingFragment.events = this@AppComponent.consentManager
                    mixingFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    mixingFragment.adapter = MixingAdapter(this@AppComponent.appContext)
                    mixingFragment.mixModeListener =
                        MixUnitSelectionListener(this@AppComponent.preferenceHelper)
                    mixingFragment.mixModeAdapter =
                        MixUnitSegmentSource(this@AppComponent.preferenceHelper)
                }

                override fun inject(dialog: TutorialDialogFragment) {
                    this@AppComponent.preferenceHelper
                }

                override fun injectTermsOfUseFragment(termsOfUseFragment: TermsOfUseFragment) {
                    termsOfUseFragment.events = this@AppComponent.consentManager
                    termsOfUseFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun inject(recipesSortingCriteriaDialog: RecipesSortingCriteriaDialog) {
                    recipesSortingCriteriaDialog.events = this@AppComponent.consentManager
                }

                /**
                 * prefManager is the shared PreferenceStore, also used by the inventory sorting
                 * dialog.
                 */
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

                /**
                 * The presenter gets the app context and this component's fragment cast to
                 * FlavorWizardFragment. preferenceManager is set separately on the fragment.
                 */
                override fun inject(flavorWizardFragment: FlavorWizardFragment) {
                    flavorWizardFragment.events = this@AppComponent.consentManager
                    flavorWizardFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    flavorWizardFragment.presenter =
                        FlavorWizardPresenter(
                            this@AppComponent.appContext,
                            this.fragment as FlavorWizardFragment
                        )
                    flavorWizardFragment.preferenceManager = this@AppComponent.preferenceHelper
                }

                override fun attachFragment(calculatorFragment: CalculatorFragment) {
                    calculatorFragment.events = this@AppComponent.consentManager
                    calculatorFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    this@AppComponent.preferenceHelper
                }

                override fun inject(ratePromptDialogFragment: RatePromptDialogFragment) {
                    ratePromptDialogFragment.events = this@AppComponent.consentManager
                }

                override fun inject(dialog: InventorySortingCriteriaDialog) {
                    dialog.events = this@AppComponent.consentManager
                    dialog.prefManager = this@AppComponent.preferenceHelper
                }

                /**
                 * tutorial is the PreferencesProvider, the wrapper used elsewhere only by
                 * NudgeManager. The presenter and mix-unit fields use the PreferenceStore, and the
                 * SettingsPresenter here is the one imported from app.settings.
                 */
                override fun inject(settingsFragment: SettingsFragment) {
                    settingsFragment.events = this@AppComponent.consentManager
                    settingsFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    settingsFragment.presenter =
                        SettingsPresenter(
                            this.fragment as SettingsFragment,
                            this@AppComponent.preferenceHelper
                        )
                    settingsFragment.tutorial = this@AppComponent.preferencesStore
                    this@AppComponent.preferenceHelper
                    val mixModeSegmentSource =
                        MixUnitSegmentSource(this@AppComponent.preferenceHelper)
                    settingsFragment.mixModeAdapter = mixModeSegmentSource
                    val mixModeSelectionListener =
                        MixUnitSelectionListener(this@AppComponent.preferenceHelper)
                    settingsFragment.mixModeListener = mixModeSelectionListener
                }

                /**
                 * The presenter holds the shared repository and this component's fragment, cast to
                 * SaveRecipeDialog.
                 */
                override fun inject(saveRecipeDialog: SaveRecipeDialog) {
                    saveRecipeDialog.events = this@AppComponent.consentManager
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

                /**
                 * A new RecipeAdapter per injection, on the application context.
                 */
                override fun inject(recipePickerFragment: RecipePickerFragment) {
                    recipePickerFragment.events = this@AppComponent.consentManager
                    recipePickerFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    recipePickerFragment.adapter =
                        RecipeAdapter(this@AppComponent.appContext)
                }

                override fun injectAboutFragment(aboutFragment: AboutFragment) {
                    aboutFragment.events = this@AppComponent.consentManager
                    aboutFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    this@ActivityCImpl.createPremiumHelper()
                }

                override fun injectChoiceDialogFragment(choiceDialogFragment: ChoiceDialogFragment) {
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

                /**
                 * FlavorsFragment and FlavorPickerFragment each get their own new FlavorsAdapter.
                 * They do not share an adapter.
                 */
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

                /**
                 * CategoryPresenter receives a RecipesListListener wrapping the fragment, not the
                 * fragment itself, together with the shared repository.
                 */
                override fun inject(recipesListFragment: RecipesListFragment) {
                    recipesListFragment.events = this@AppComponent.consentManager
                    recipesListFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    recipesListFragment.presenter =
                        CategoryPresenter(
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

                /**
                 * Despite the name open, this only assigns fields, as the inject methods do.
                 */
                override fun open(shoppingListItemFragment: ShoppingListItemFragment) {
                    shoppingListItemFragment.events = this@AppComponent.consentManager
                    shoppingListItemFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                /**
                 * The adapter is new for each injection. Its only argument is the application
                 * context.
                 */
                override fun open(shoppingListFragment: ShoppingListFragment) {
                    shoppingListFragment.events = this@AppComponent.consentManager
                    shoppingListFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    shoppingListFragment.adapter =
                        ShoppingListAdapter(this@AppComponent.appContext)
                }

                override fun inject(readyBatchesFragment: ReadyBatchesFragment) {
                    readyBatchesFragment.events = this@AppComponent.consentManager
                    readyBatchesFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(allBatchesFragment: AllBatchesFragment) {
                    allBatchesFragment.events = this@AppComponent.consentManager
                    allBatchesFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(setupDatabaseFragment: SetupDatabaseFragment) {
                    setupDatabaseFragment.events = this@AppComponent.consentManager
                    setupDatabaseFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                /**
                 * InventoryFragment gets a fresh adapter, and its preferenceManager is the same
                 * PreferenceStore the inventory sorting dialog writes through.
                 */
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

                override fun inject(steepingBatchesFragment: SteepingBatchesFragment) {
                    steepingBatchesFragment.events = this@AppComponent.consentManager
                    steepingBatchesFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                override fun inject(whatsNewFragment: WhatsNewFragment) {
                    whatsNewFragment.events = this@AppComponent.consentManager
                    whatsNewFragment.inputMethodManager = this@AppComponent.inputMethodManager
                }

                override fun injectMoreFragment(moreFragment: MoreFragment) {
                    moreFragment.events = this@AppComponent.consentManager
                    moreFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    moreFragment.premiumBought = this@AppComponent.premiumManager
                }

                override fun inject(productsPurchasedFragment: ProductsPurchasedFragment) {
                    productsPurchasedFragment.events = this@AppComponent.consentManager
                    productsPurchasedFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                }

                /**
                 * NewBatchPresenter is the only presenter here that takes both the repository and
                 * the InventoryModel, along with the PreferenceStore and the fragment.
                 */
                override fun inject(newBatchFragment: NewBatchFragment) {
                    newBatchFragment.events = this@AppComponent.consentManager
                    newBatchFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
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

                /**
                 * The development screen receives most of the shared models directly: repository,
                 * DatabaseProvider, FlavorModel and InventoryModel.
                 */
                override fun inject(developmentFragment: DevelopmentFragment) {
                    developmentFragment.events = this@AppComponent.consentManager
                    developmentFragment.inputMethodManager =
                        this@AppComponent.inputMethodManager
                    developmentFragment.mainModel = this@AppComponent.repository
                    developmentFragment.backupRestoreModel = this@AppComponent.cacheRepository
                    developmentFragment.flavorModel = this@AppComponent.flavorModel
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this@AppComponent.applicationHolder)
                    // The result is unused; the cast only checks the application type.
                    val eJuiceApplication = application as EJuiceApplication
                    developmentFragment.inventoryModel = this@AppComponent.shoppingListRepository
                    // This BatchPeriodicWorker is wired the same way as the one in
                    // workerFactory.createWorker, but it is a separate instance.
                    val worker = BatchPeriodicWorker()
                    worker.model = this@AppComponent.repository
                    worker.poster = this@AppComponent.dataSource
                    worker.preferenceManager = this@AppComponent.preferenceHelper
                    developmentFragment.batchPeriodicWorker = worker
                }

                override fun inject(editCategoryFragment: EditCategoryFragment) {
                    editCategoryFragment.events = this@AppComponent.consentManager
                }

                /**
                 * app.presentation.SettingsPresenter is written out in full because the simple
                 * name SettingsPresenter already refers to the imported app.settings class.
                 */
                override fun inject(categoriesListFragment: CategoriesListFragment) {
                    categoriesListFragment.events = this@AppComponent.consentManager
                    categoriesListFragment.inputMethodManager = this@AppComponent.inputMethodManager
                    // The same repository instance also serves as this fragment's model two
                    // lines below.
                    categoriesListFragment.presenter =
                        app.presentation.SettingsPresenter(
                            this@AppComponent.preferenceHelper, this.fragment as CategoriesListFragment, this@AppComponent.repository
                        )
                    categoriesListFragment.model = this@AppComponent.repository
                    categoriesListFragment.preferenceManager = this@AppComponent.preferenceHelper
                    categoriesListFragment.premiumBought = this@AppComponent.premiumManager
                }

                /**
                 * Fragments use their activity's factory, so they see the same ViewModel key set
                 * and builder type.
                 */
                override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
                    return this@ActivityCImpl.getHiltInternalFactoryFactory()
                }
            }

            inner class ViewWithFragmentCImpl(view: View) :
                ServiceBase() {

                /**
                 * Every NativeAdView gets the shared AdsLoader and RemoveAdsStore, the same ones
                 * MainActivity receives.
                 */
                override fun bind(nativeAdView: NativeAdView) {
                    nativeAdView.adsLoader = this@AppComponent.billingManager
                    nativeAdView.premiumBought = this@AppComponent.premiumManager
                }
            }

            /**
             * The view must be set before build(), which reads it with !!.
             */
            inner class ViewWithFragmentComponentBuilder : dagger.hilt.android.internal.builders.ViewComponentBuilder {

                var view: View? = null

                override fun view(view: View): dagger.hilt.android.internal.builders.ViewComponentBuilder {
                    this.view = view
                    return this
                }

                override fun build(): ViewComponent = ViewWithFragmentCImpl(view!!)
            }
        }

        /**
         * Provides the ViewModel map for one SavedStateHandle. Each field below caches the
         * provider for one ViewModel class.
         */
        inner class ViewModelCImpl(savedStateHandle: SavedStateHandle) : ListenerBase() {

            @Volatile
            private var addToShoppingListProvider: Provider<ViewModel>? = null

            @Volatile
            private var backupRestoreProvider: Provider<ViewModel>? = null

            @Volatile
            private var batchesListProvider: Provider<ViewModel>? = null

            @Volatile
            private var brandsProvider: Provider<ViewModel>? = null

            @Volatile
            private var calculatorProvider: Provider<ViewModel>? = null

            @Volatile
            private var categoryActionsProvider: Provider<ViewModel>? = null

            @Volatile
            private var choiceDialogProvider: Provider<ViewModel>? = null

            @Volatile
            private var editCategoryProvider: Provider<ViewModel>? = null

            @Volatile
            private var exportImportProvider: Provider<ViewModel>? = null

            @Volatile
            private var flavorProvider: Provider<ViewModel>? = null

            @Volatile
            private var flavorsProvider: Provider<ViewModel>? = null

            @Volatile
            private var inventoryItemProvider: Provider<ViewModel>? = null

            @Volatile
            private var inventoryProvider: Provider<ViewModel>? = null

            @Volatile
            private var mixingProvider: Provider<ViewModel>? = null

            @Volatile
            private var newFlavorProvider: Provider<ViewModel>? = null

            @Volatile
            private var pickersProvider: Provider<ViewModel>? = null

            @Volatile
            private var productsProvider: Provider<ViewModel>? = null

            @Volatile
            private var recipeActionsProvider: Provider<ViewModel>? = null

            @Volatile
            private var recipePickerProvider: Provider<ViewModel>? = null

            @Volatile
            private var recipeProvider: Provider<ViewModel>? = null

            @Volatile
            private var recipesSortingCriteriaProvider: Provider<ViewModel>? = null

            @Volatile
            private var shoppingListItemProvider: Provider<ViewModel>? = null

            @Volatile
            private var shoppingListSortingCriteriaProvider: Provider<ViewModel>? = null

            @Volatile
            private var shoppingListProvider: Provider<ViewModel>? = null

            @Volatile
            private var startProvider: Provider<ViewModel>? = null

            @Volatile
            private var whatToBackupDialogProvider: Provider<ViewModel>? = null

            /**
             * Each call builds a new 26-entry map. For example, the BrandsViewModel key maps to
             * SwitchingProvider(3), whose get() takes branch 3 and returns
             * BrandsViewModel(flavorModel). Keys must stay in step with getViewModelKeys, and ids
             * with the branches of SwitchingProvider.get.
             */
            override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
                val builder = MapBuilder.newMapBuilder<String, Provider<ViewModel>>(26)
                builder.put("com.taldarel.ejuicemasterdiy.view.shoppinglist.AddToShoppingListViewModel",
                    this.addToShoppingListProvider ?: SwitchingProvider<ViewModel>(0).also {
                        this.addToShoppingListProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreViewModel",
                    this.backupRestoreProvider ?: SwitchingProvider<ViewModel>(1).also {
                        this.backupRestoreProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.batch.BatchesListViewModel",
                    this.batchesListProvider ?: SwitchingProvider<ViewModel>(2).also {
                        this.batchesListProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsViewModel",
                    this.brandsProvider ?: SwitchingProvider<ViewModel>(3).also {
                        this.brandsProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.calculator.CalculatorViewModel",
                    this.calculatorProvider ?: SwitchingProvider<ViewModel>(4).also {
                        this.calculatorProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.category.CategoryActionsViewModel",
                    this.categoryActionsProvider ?: SwitchingProvider<ViewModel>(5).also {
                        this.categoryActionsProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel",
                    this.choiceDialogProvider ?: SwitchingProvider<ViewModel>(6).also {
                        this.choiceDialogProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.category.EditCategoryViewModel",
                    this.editCategoryProvider ?: SwitchingProvider<ViewModel>(7).also {
                        this.editCategoryProvider = it
                    })
                // This key has no subpackage, matching the ExportImportViewModel class that sits
                // directly in the view package.
                builder.put("com.taldarel.ejuicemasterdiy.view.ExportImportViewModel",
                    this.exportImportProvider ?: SwitchingProvider<ViewModel>(8).also {
                        this.exportImportProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorViewModel",
                    this.flavorProvider ?: SwitchingProvider<ViewModel>(9).also {
                        this.flavorProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.flavorcatalog.FlavorsViewModel",
                    this.flavorsProvider ?: SwitchingProvider<ViewModel>(10).also {
                        this.flavorsProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.inventory.InventoryItemViewModel",
                    this.inventoryItemProvider ?: SwitchingProvider<ViewModel>(11).also {
                        this.inventoryItemProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.inventory.InventoryViewModel",
                    this.inventoryProvider ?: SwitchingProvider<ViewModel>(12).also {
                        this.inventoryProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.mixing.MixingViewModel",
                    this.mixingProvider ?: SwitchingProvider<ViewModel>(13).also {
                        this.mixingProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.flavorcatalog.NewFlavorViewModel",
                    this.newFlavorProvider ?: SwitchingProvider<ViewModel>(14).also {
                        this.newFlavorProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.picker.PickersViewModel",
                    this.pickersProvider ?: SwitchingProvider<ViewModel>(15).also {
                        this.pickersProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.product.ProductsViewModel",
                    this.productsProvider ?: SwitchingProvider<ViewModel>(16).also {
                        this.productsProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.recipe.RecipeActionsViewModel",
                    this.recipeActionsProvider ?: SwitchingProvider<ViewModel>(17).also {
                        this.recipeActionsProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.picker.RecipePickerViewModel",
                    this.recipePickerProvider ?: SwitchingProvider<ViewModel>(18).also {
                        this.recipePickerProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.recipe.RecipeViewModel",
                    this.recipeProvider ?: SwitchingProvider<ViewModel>(19).also {
                        this.recipeProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.recipe.RecipesSortingCriteriaViewModel",
                    this.recipesSortingCriteriaProvider ?: SwitchingProvider<ViewModel>(20).also {
                        this.recipesSortingCriteriaProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel",
                    this.shoppingListItemProvider ?: SwitchingProvider<ViewModel>(21).also {
                        this.shoppingListItemProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListSortingCriteriaViewModel",
                    this.shoppingListSortingCriteriaProvider ?: SwitchingProvider<ViewModel>(22).also {
                        this.shoppingListSortingCriteriaProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel",
                    this.shoppingListProvider ?: SwitchingProvider<ViewModel>(23).also {
                        this.shoppingListProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.start.StartViewModel",
                    this.startProvider ?: SwitchingProvider<ViewModel>(24).also {
                        this.startProvider = it
                    })
                builder.put("com.taldarel.ejuicemasterdiy.view.backuprestore.WhatToBackupDialogViewModel",
                    this.whatToBackupDialogProvider ?: SwitchingProvider<ViewModel>(25).also {
                        this.whatToBackupDialogProvider = it
                    })
                // The map is built fresh each time, but its values are the cached providers.
                return builder.build()
            }

            /**
             * One class serves all 26 ViewModels, with the id choosing the branch. The provider
             * keeps no ViewModel, so every get() builds a new one.
             */
            inner class SwitchingProvider<T>(
                private val providerId: Int
            ) : Provider<T> {

                override fun get(): T {
                    // Each branch casts to T without a runtime check. This is sound here because
                    // getHiltViewModelMap creates every provider as SwitchingProvider<ViewModel>.
                    when (this.providerId) {
                        // The ShoppingListModel is its only dependency.
                        0 -> return AddToShoppingListViewModel(
                            this@AppComponent.exporter
                        ) as T
                        // createGson is called for every new BackupRestoreViewModel. The five
                        // models passed alongside it are the shared app-wide instances.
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
                        // ExportImportViewModel takes the app context and its own createGson
                        // result.
                        8 -> return ExportImportViewModel(
                            this@AppComponent.appContext,
                            createGson(this@AppComponent.applicationModule)
                        ) as T
                        // Combines the FlavorModel, ShoppingListModel, InventoryModel and
                        // RemoveAdsStore.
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
                        // Built with no arguments and then given its fields, so billing,
                        // premiumBought and analytics are all set before the ViewModel is
                        // returned.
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
                        // AppDependencies is new for each StartViewModel, but it wraps the shared
                        // Application, appPreferences and FlavorModel.
                        24 -> return StartViewModel(
                            this@AppComponent.preferenceHelper,
                            AppDependencies(
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(this@AppComponent.applicationHolder),
                                this@AppComponent.appPreferences,
                                this@AppComponent.flavorModel
                            ),
                            this@AppComponent.repository
                        ) as T
                        // WhatToBackupDialogViewModel is built with no arguments. Any id outside
                        // 0..25 reaches the else branch and throws AssertionError carrying that
                        // id.
                        25 -> return WhatToBackupDialogViewModel() as T
                        else -> throw AssertionError(this.providerId)
                    }
                }
            }
        }
    }

    /**
     * Names of the two SharedPreferences files. Renaming either one makes the app open a different
     * file, and values stored under the old name are no longer read.
     */
    companion object {
        private const val FIRST_RUN_PREFERENCE_NAME = "firstRunPreference"

        private const val PREFERENCES_FILE_NAME = "app_preferences"
    }
}
