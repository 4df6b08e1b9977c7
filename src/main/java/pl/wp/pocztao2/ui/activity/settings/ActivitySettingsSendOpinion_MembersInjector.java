/*
 * Two static setters that assign the statistics services to the contact form activity's public
 * fields; there is no null check and no order, and each call overwrites its field.
 */
package pl.wp.pocztao2.ui.activity.settings;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class ActivitySettingsSendOpinion_MembersInjector {
  public static void injectStatsService(ActivitySettingsSendOpinion instance,
      StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(ActivitySettingsSendOpinion instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
