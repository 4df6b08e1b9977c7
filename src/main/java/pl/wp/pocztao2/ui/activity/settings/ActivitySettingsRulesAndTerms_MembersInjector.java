/*
 * Writes the statistics dependencies into an ActivitySettingsRulesAndTerms by plain field
 * assignment. The class has no constructor logic or injectMembers of its own, so the two static
 * helpers are its only entry points, and either may run without the other.
 */
package pl.wp.pocztao2.ui.activity.settings;

import dagger.MembersInjector;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class ActivitySettingsRulesAndTerms_MembersInjector implements MembersInjector<ActivitySettingsRulesAndTerms> {
  public static void injectStatsService(ActivitySettingsRulesAndTerms instance,
      StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(ActivitySettingsRulesAndTerms instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
