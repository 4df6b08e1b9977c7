/*
 * Supplies GetMobileServicesAvailability by resolving a GetGoogleServicesAvailability from its
 * provider, passing it through the module, and returning that same object under the interface
 * type. Null from the provider becomes a NullPointerException.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.services.availability.GetGoogleServicesAvailability;
import pl.wp.pocztao2.services.availability.GetMobileServicesAvailability;

public final class ServicesAvailabilityModule_ProvideGoogleServicesAvailabilityFactory implements Factory<GetMobileServicesAvailability> {
  private final ServicesAvailabilityModule module;
  /**
   * Provider of the concrete implementation; asked once per get call.
   */
  private final Provider<GetGoogleServicesAvailability> impl;

  public ServicesAvailabilityModule_ProvideGoogleServicesAvailabilityFactory(
      ServicesAvailabilityModule module, Provider<GetGoogleServicesAvailability> impl) {
    this.module = module;
    this.impl = impl;
  }

  @Override
  public GetMobileServicesAvailability get() {
    return proxyProvideGoogleServicesAvailability(module, impl.get());
  }

  public static GetMobileServicesAvailability proxyProvideGoogleServicesAvailability(
      ServicesAvailabilityModule instance, GetGoogleServicesAvailability getGoogleServicesAvailability) {
    // The module hands back the instance it is given, so that instance is checked and returned.
    instance.provideMobileServicesAvailability(getGoogleServicesAvailability);
    // Throws NullPointerException with this message when the provider yielded null.
    Preconditions.checkNotNull(getGoogleServicesAvailability, "Cannot return null from a non-@Nullable @Provides method");
    // Returned as GetMobileServicesAvailability, so callers see only the interface.
    return getGoogleServicesAvailability;
  }
}
