package pl.wp.pocztao2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View model component of Hilt's own view model factory, which the activities and fragments
 * install; the app declares no Hilt view models, so its maps are empty.
 */
public abstract class ProdApplicationPoczta_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
