/*
 * Abstract type joining the application injector with Hilt's retained-component builder entry
 * point.
 */
package app.core;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewBase implements ApplicationInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent{
}
