/*
 * Calls provideGoogleApiAvailability on the ServicesAvailabilityModule instance passed in, so the
 * caller must supply the module object itself; a null result raises a NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServicesAvailabilityModule_ProvideGoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  public static GoogleApiAvailability provideGoogleApiAvailability(
      ServicesAvailabilityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleApiAvailability());
  }
}
