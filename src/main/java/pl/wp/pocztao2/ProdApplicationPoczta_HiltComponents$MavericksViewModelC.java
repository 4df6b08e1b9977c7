package pl.wp.pocztao2;

import com.airbnb.mvrx.hilt.HiltMavericksEntryPoint;
import com.airbnb.mvrx.hilt.MavericksViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Mavericks' view model component: it hands HiltMavericksViewModelFactory the assisted factory of
 * each view model by its class.
 */
public abstract class ProdApplicationPoczta_HiltComponents$MavericksViewModelC implements MavericksViewModelComponent, HiltMavericksEntryPoint, GeneratedComponent {
}
