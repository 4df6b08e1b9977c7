/*
 * Exposes a GetGoogleDeviceType as the GetDeviceType interface by passing it through the
 * GoogleDependenciesModule companion, so that consumers see only GetDeviceType; a null result
 * raises a NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.push.registration.GetDeviceType;
import pl.wp.pocztao2.services.google.push.GetGoogleDeviceType;

public abstract class GoogleDependenciesModule_ProvideGoogleDeviceType$poczta_pocztao2ReleaseFactory implements Factory<GetDeviceType> {
  public static GetDeviceType provideGoogleDeviceType(GetGoogleDeviceType type) {
    return Preconditions.checkNotNullFromProvides(GoogleDependenciesModule.Companion.provideGoogleDeviceType(type));
  }
}
