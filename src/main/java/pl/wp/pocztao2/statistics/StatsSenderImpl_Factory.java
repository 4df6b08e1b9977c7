package pl.wp.pocztao2.statistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.wp.pocztao2.services.AnalyticsLoggerService;

/**
 * Every get() calls both providers again and builds a new StatsSenderImpl. Nothing is cached here,
 * so instance sharing depends on the providers.
 */
@SuppressWarnings("ALL")
public final class StatsSenderImpl_Factory implements Factory<StatsSenderImpl> {
  public final Provider<AnalyticsLoggerService> analyticsLoggerServiceProvider;

  public final Provider<StatsService> statsServiceProvider;

  public StatsSenderImpl_Factory(Provider<AnalyticsLoggerService> analyticsLoggerServiceProvider,
                                 Provider<StatsService> statsServiceProvider) {
    this.analyticsLoggerServiceProvider = analyticsLoggerServiceProvider;
    this.statsServiceProvider = statsServiceProvider;
  }

  public static StatsSenderImpl_Factory create(
      Provider<AnalyticsLoggerService> analyticsLoggerServiceProvider,
      Provider<StatsService> statsServiceProvider) {
    return new StatsSenderImpl_Factory(analyticsLoggerServiceProvider, statsServiceProvider);
  }

  /**
   * Builds directly from the given dependencies without going through any provider.
   */
  public static StatsSenderImpl newInstance(AnalyticsLoggerService analyticsLoggerService,
      StatsService statsService) {
    return new StatsSenderImpl(analyticsLoggerService, statsService);
  }

  @Override
  public StatsSenderImpl get() {
    return newInstance(analyticsLoggerServiceProvider.get(), statsServiceProvider.get());
  }
}
