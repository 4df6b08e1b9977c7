package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.push.registration.GetDeviceType;
import pl.wp.pocztao2.services.google.push.GetGoogleDeviceType;

public abstract class GoogleDependenciesModule_ProvideGoogleDeviceTypeFactory implements Factory<GetDeviceType> {
  public static GetDeviceType provideGoogleDeviceType(GoogleDependenciesModule module,
      GetGoogleDeviceType getGoogleDeviceType) {
    // the module's result is not used; the given device type is checked and returned
    module.provideDeviceType(getGoogleDeviceType);
    // A null getGoogleDeviceType throws NullPointerException here, even after the module call
    // above has received it.
    return Preconditions.checkNotNull(getGoogleDeviceType, "Cannot return null from a non-@Nullable @Provides method");
  }
}
