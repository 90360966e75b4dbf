/*
 * Abstract activity-retained component type that also offers Hilt's activity-component builder and
 * retained-lifecycle entry points; all its methods are inherited.
 */
package app.core;

import dagger.hilt.android.components.ActivityRetainedComponent;

public abstract class ModuleBase implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
		                             dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent{

}
