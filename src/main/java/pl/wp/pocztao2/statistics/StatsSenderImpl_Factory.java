/*
 * Builds StatsSenderImpl objects from three Providers kept in final fields. The constructor and
 * create only store the providers. newInstance takes ready objects and passes them to the
 * StatsSenderImpl constructor in the order analytics logger, stats service, time-related stats
 * service. get fetches one object from each provider and hands them to newInstance in that order.
 */
package pl.wp.pocztao2.statistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.wp.pocztao2.services.AnalyticsLoggerService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

/**
 * Every get() calls all three providers again and builds a new StatsSenderImpl. Nothing is cached
 * here, so instance sharing depends on the providers.
 */
@SuppressWarnings("ALL")
public final class StatsSenderImpl_Factory implements Factory<StatsSenderImpl> {
  public final Provider<AnalyticsLoggerService> analyticsLoggerServiceProvider;

  public final Provider<StatsService> statsServiceProvider;

  public final Provider<TimeRelatedStatsService> timeRelatedStatsServiceProvider;

  public StatsSenderImpl_Factory(Provider<AnalyticsLoggerService> analyticsLoggerServiceProvider,
                                 Provider<StatsService> statsServiceProvider,
                                 Provider<TimeRelatedStatsService> timeRelatedStatsServiceProvider) {
    this.analyticsLoggerServiceProvider = analyticsLoggerServiceProvider;
    this.statsServiceProvider = statsServiceProvider;
    this.timeRelatedStatsServiceProvider = timeRelatedStatsServiceProvider;
  }

  /**
   * Same as the constructor: no provider is called here, so a provider that fails shows up only
   * when get runs.
   */
  public static StatsSenderImpl_Factory create(
      Provider<AnalyticsLoggerService> analyticsLoggerServiceProvider,
      Provider<StatsService> statsServiceProvider,
      Provider<TimeRelatedStatsService> timeRelatedStatsServiceProvider) {
    return new StatsSenderImpl_Factory(analyticsLoggerServiceProvider, statsServiceProvider,
        timeRelatedStatsServiceProvider);
  }

  /**
   * Usable without a factory instance when the three services are already at hand; no provider is
   * involved.
   */
  public static StatsSenderImpl newInstance(AnalyticsLoggerService analyticsLoggerService,
      StatsService statsService, TimeRelatedStatsService timeRelatedStatsService) {
    return new StatsSenderImpl(analyticsLoggerService, statsService, timeRelatedStatsService);
  }

  @Override
  public StatsSenderImpl get() {
    return newInstance(analyticsLoggerServiceProvider.get(), statsServiceProvider.get(),
        timeRelatedStatsServiceProvider.get());
  }
}
