/*
 * Hands out the ads Configurator from the AdsModule singleton, throwing a NullPointerException
 * instead of passing on a null.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.ads.api.config.Configurator;

public abstract class AdsModule_ProvideWpAdsConfiguratorFactory implements Factory<Configurator> {
  public static Configurator provideWpAdsConfigurator() {
    return Preconditions.checkNotNullFromProvides(AdsModule.INSTANCE.provideConfigurator());
  }
}
