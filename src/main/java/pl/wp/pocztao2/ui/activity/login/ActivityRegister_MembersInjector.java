/*
 * Assigns a StatsService and a TimeRelatedStatsService to an ActivityRegister through two
 * independent static helpers. Each one overwrites whatever its field held before, with no check on
 * the value.
 */
package pl.wp.pocztao2.ui.activity.login;

import dagger.MembersInjector;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class ActivityRegister_MembersInjector implements MembersInjector<ActivityRegister> {
  public static void injectStatsService(ActivityRegister instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(
      ActivityRegister instance, TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
