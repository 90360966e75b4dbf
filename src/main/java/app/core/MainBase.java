/*
 * Abstract fragment-level component type that gathers the injector, visitor, listener and
 * entry-point interfaces of the app's fragments and dialogs into one type. Each interface declares
 * how one fragment or dialog class receives its dependencies. A fragment is injected by casting
 * the fragment component to the matching interface and calling its method, the same way
 * ActivityInjectorAdapter casts the activity component to MainActivityInjector. Implementing
 * FragmentComponent ties this type to the fragment scope, and the DefaultViewModelFactories
 * fragment entry point lets fragments get their default ViewModel factory from it.
 */
package app.core;

import app.development.DevelopmentInjector;
import app.backuprestore.ui.BackupRestoreFragmentInjector;
import app.backuprestore.ui.WhatToBackupDialogInjector;
import app.batch.BatchFragmentListener;
import app.batch.BatchesTabsFragmentInjector;
import app.batch.ReadyBatchesFragmentInjector;
import app.batch.NewBatchFragmentInjector;
import app.batch.AllBatchesFragmentInjector;
import app.batch.SteepingBatchesFragmentInjector;
import app.catalog.ui.BrandsFragmentInjector;
import app.catalog.ui.FlavorFragmentInjector;
import app.catalog.ui.FlavorsFragmentInjector;
import app.category.ui.CategoriesListFragmentInjector;
import app.category.ui.CategoryActionsFragmentInjector;
import app.category.ui.EditCategoryFragmentInjector;
import app.inventory.callbacks.InventoryFragmentVisitor;
import app.inventory.callbacks.InventoryItemFragmentVisitor;
import app.inventory.callbacks.InventorySortingVisitor;
import app.mixing.base.MixingFragmentListener;
import app.picker.coroutines.FlavorPickerInjector;
import app.picker.coroutines.NewFlavorInjector;
import app.picker.coroutines.RecipePickerInjector;
import app.product.hilt.ProductsFragmentEntryPoint;
import app.product.hilt.ProductsPurchasedFragmentEntryPoint;
import app.recipe.edit.ListAdapterInjector;
import app.recipe.edit.RecipeActionsFragmentInjector;
import app.recipe.edit.RecipeFragmentInjector;
import app.recipe.edit.RecipesListInjector;
import app.recipe.edit.SortingDialogInjector;
import app.settings.SettingsFragmentInjector;
import app.start.coroutines.AddSampleRecipesFragmentInjector;
import app.start.coroutines.ChooseThemeFragmentInjector;
import app.start.coroutines.EventCallback;
import app.start.coroutines.SetupCallback;
import app.start.coroutines.StartCallback;
import app.start.coroutines.WelcomeFragmentInjector;
import app.start.coroutines.WhatsNewFragmentInjector;
import app.ui.calculator.CalculatorFragmentAttacher;
import app.ui.dialog.ChoiceDialogFragmentInjector;
import app.ui.dialog.FragmentInjectorComponent;
import app.ui.dialog.OkOnlyDialogInjector;
import app.ui.dialog.TutorialDialogInjector;
import app.ui.shoppinglist.AddToShoppingListFragmentInjector;
import app.ui.shoppinglist.ShoppingListFragmentVisitor;
import app.ui.shoppinglist.ShoppingListItemFragmentVisitor;
import app.ui.shoppinglist.ShoppingListItemInjector;

import app.ui.flavorwizard.FlavorWizardInjector;
import d.a.a.a.more.AboutInjector;
import d.a.a.a.more.MoreInjector;
import d.a.a.a.more.TermsOfUseInjector;

/**
 * The class is abstract and has no body, so a concrete subclass must implement every method
 * declared by all the listed interfaces. Because everything is merged into one type, two
 * interfaces that declare a method with the same name and parameter types merge into one method;
 * if their return types are incompatible, the class no longer compiles. Keep new injector
 * interfaces distinct in name or parameter type for that reason.
 */
public abstract class MainBase
		implements DevelopmentInjector, BackupRestoreFragmentInjector,
		           WhatToBackupDialogInjector, AllBatchesFragmentInjector,
		           BatchFragmentListener, BatchesTabsFragmentInjector,
		           NewBatchFragmentInjector, ReadyBatchesFragmentInjector,
		           SteepingBatchesFragmentInjector, CalculatorFragmentAttacher,
		           CategoriesListFragmentInjector, CategoryActionsFragmentInjector,
		           EditCategoryFragmentInjector, ChoiceDialogFragmentInjector,
		           OkOnlyDialogInjector, FragmentInjectorComponent,
		           TutorialDialogInjector, BrandsFragmentInjector,
		           FlavorFragmentInjector, FlavorsFragmentInjector,
		           FlavorWizardInjector, InventoryFragmentVisitor,
		           InventoryItemFragmentVisitor, InventorySortingVisitor,
		           MixingFragmentListener, AboutInjector,
		           MoreInjector, TermsOfUseInjector,
		           FlavorPickerInjector, NewFlavorInjector,
		           RecipePickerInjector, ProductsFragmentEntryPoint,
		           ProductsPurchasedFragmentEntryPoint, RecipeActionsFragmentInjector,
		           RecipeFragmentInjector, RecipesListInjector,
		           SortingDialogInjector, ListAdapterInjector,
		           SettingsFragmentInjector, AddToShoppingListFragmentInjector,
		           ShoppingListFragmentVisitor, ShoppingListItemFragmentVisitor,
		           ShoppingListItemInjector, AddSampleRecipesFragmentInjector,
		           ChooseThemeFragmentInjector, EventCallback, 
		           SetupCallback, StartCallback, WelcomeFragmentInjector,
		           WhatsNewFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent{
}
