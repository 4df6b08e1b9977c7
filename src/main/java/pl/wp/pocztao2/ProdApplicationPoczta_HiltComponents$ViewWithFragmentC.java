/*
 * Component type for views inside fragments; it adds no inject hooks beyond
 * ViewWithFragmentComponent.
 */
package pl.wp.pocztao2;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ProdApplicationPoczta_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
}
