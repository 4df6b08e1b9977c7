/*
 * Supplies StatsSender by resolving a StatsSenderImpl from its provider, passing it through
 * StatisticsModule, and returning that same object as the StatsSender interface. Both fields are
 * public. A static create mirrors the constructor.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.statistics.StatsSenderImpl;

public final class StatisticsModule_ProvideStatsSenderFactory implements Factory<StatsSender> {
  public final StatisticsModule module;
  /**
   * Public and final: readable from outside, fixed after construction, and asked for a new value
   * on each get.
   */
  public final Provider<StatsSenderImpl> implProvider;

  public StatisticsModule_ProvideStatsSenderFactory(StatisticsModule module,
      Provider<StatsSenderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Equivalent to the constructor; each call returns a new factory.
   */
  public static StatisticsModule_ProvideStatsSenderFactory create(StatisticsModule module,
      Provider<StatsSenderImpl> implProvider) {
    return new StatisticsModule_ProvideStatsSenderFactory(module, implProvider);
  }

  @Override
  public StatsSender get() {
    return proxyProvideStatsSender(module, implProvider.get());
  }

  public static StatsSender proxyProvideStatsSender(StatisticsModule instance,
      StatsSenderImpl statsSenderImpl) {
    // The module hands back the sender it is given, so that instance is checked and returned.
    instance.provideStatsSender(statsSenderImpl);
    // A null StatsSenderImpl from the provider is rejected here with a NullPointerException
    // carrying this message.
    Preconditions.checkNotNull(statsSenderImpl, "Cannot return null from a non-@Nullable @Provides method");
    return statsSenderImpl;
  }
}
