/*
 * Fills the StatsService and TimeRelatedStatsService fields of an ActivitySettingsSegregator
 * through static helpers. Each assignment stands alone, repeats overwrite the earlier value, and a
 * null argument is kept as is.
 */
package pl.wp.pocztao2.ui.activity.settings;

import dagger.MembersInjector;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class ActivitySettingsSegregator_MembersInjector implements MembersInjector<ActivitySettingsSegregator> {
  public static void injectStatsService(ActivitySettingsSegregator instance,
      StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(ActivitySettingsSegregator instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
