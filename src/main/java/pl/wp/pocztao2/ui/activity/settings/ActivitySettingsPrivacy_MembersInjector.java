/*
 * Two static helpers, one per statistics field, that copy the passed StatsService or
 * TimeRelatedStatsService reference into an ActivitySettingsPrivacy. No injectMembers is declared,
 * so a caller must invoke both helpers to fill both fields.
 */
package pl.wp.pocztao2.ui.activity.settings;

import dagger.MembersInjector;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class ActivitySettingsPrivacy_MembersInjector implements MembersInjector<ActivitySettingsPrivacy> {
  public static void injectStatsService(ActivitySettingsPrivacy instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(
      ActivitySettingsPrivacy instance, TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
