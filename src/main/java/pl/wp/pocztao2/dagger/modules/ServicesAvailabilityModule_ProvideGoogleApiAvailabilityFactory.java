/*
 * Supplies GoogleApiAvailability by asking the held ServicesAvailabilityModule instance on each
 * get, and rejecting a null result with a NullPointerException.
 */
package pl.wp.pocztao2.dagger.modules;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesAvailabilityModule_ProvideGoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  /**
   * Each get delegates to this one module object, so its provider method decides whether instances
   * are reused.
   */
  private final ServicesAvailabilityModule module;

  public ServicesAvailabilityModule_ProvideGoogleApiAvailabilityFactory(
      ServicesAvailabilityModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiAvailability get() {
    return proxyProvideGoogleApiAvailability(module);
  }

  public static GoogleApiAvailability proxyProvideGoogleApiAvailability(
      ServicesAvailabilityModule instance) {
    // checkNotNull throws with the fixed message if the module's method returns null.
    return Preconditions.checkNotNull(
        instance.provideGoogleApiAvailability(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
