/*
 * Abstract view-scoped component type that adds the NativeAdBinder injector to Hilt's view
 * component.
 */
package app.core;

import app.calculator.view.NativeAdBinder;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceBase implements NativeAdBinder, dagger.hilt.android.components.ViewComponent, GeneratedComponent{

}
