/*
 * Static setters that each assign one dependency to the matching public field of an
 * ActivityContactCard. The activity then reads tryAddContact, statsService and
 * timeRelatedStatsService during setup, lifecycle callbacks and menu handling.
 */
package pl.wp.pocztao2.ui.activity.contacts;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class ActivityContactCard_MembersInjector {
  public static void injectTryAddContact(ActivityContactCard instance,
      TryAddContact tryAddContact) {
    instance.tryAddContact = tryAddContact;
  }

  public static void injectStatsService(ActivityContactCard instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(ActivityContactCard instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
