/*
 * Abstract ViewModel-scoped component type exposing Hilt's ViewModel factory entry point; all its
 * methods come from its interfaces.
 */
package app.core;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ListenerBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, GeneratedComponent{

}
