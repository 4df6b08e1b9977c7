/*
 * Supplies MobileServicesErrorDialog by resolving a GoogleServicesErrorDialog from its provider
 * and passing it through the module. What reaches the caller is that resolved dialog itself. A
 * null from the provider triggers the NullPointerException here.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.services.availability.GoogleServicesErrorDialog;
import pl.wp.pocztao2.services.availability.MobileServicesErrorDialog;

public final class ServicesAvailabilityModule_ProvideGoogleServiceErrorDialogFactory implements Factory<MobileServicesErrorDialog> {
  private final ServicesAvailabilityModule module;
  /**
   * Resolved per get, so a new dialog instance appears only if this provider creates one.
   */
  private final Provider<GoogleServicesErrorDialog> implProvider;

  public ServicesAvailabilityModule_ProvideGoogleServiceErrorDialogFactory(
      ServicesAvailabilityModule module, Provider<GoogleServicesErrorDialog> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MobileServicesErrorDialog get() {
    return proxyProvideGoogleServiceErrorDialog(module, implProvider.get());
  }

  public static MobileServicesErrorDialog proxyProvideGoogleServiceErrorDialog(
      ServicesAvailabilityModule instance, GoogleServicesErrorDialog googleServicesErrorDialog) {
    // The module hands back the dialog it is given, so that instance is checked and returned.
    instance.provideMobileServicesErrorDialog(googleServicesErrorDialog);
    // A null dialog from the provider raises a NullPointerException with this message before
    // anything is returned.
    Preconditions.checkNotNull(googleServicesErrorDialog, "Cannot return null from a non-@Nullable @Provides method");
    // The caller receives the object typed as the MobileServicesErrorDialog interface.
    return googleServicesErrorDialog;
  }
}
