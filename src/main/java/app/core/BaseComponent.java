/*
 * Abstract activity-level component type that merges the main activity injector, the products
 * activity entry point and Hilt's activity, fragment-builder and view-builder entry points. It has
 * no body, so a concrete subclass supplies every inherited method.
 */
package app.core;

import app.ui.MainActivityInjector;
import app.product.hilt.ProductsActivityEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseComponent implements MainActivityInjector, ProductsActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
		                                                dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
		                                                dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
