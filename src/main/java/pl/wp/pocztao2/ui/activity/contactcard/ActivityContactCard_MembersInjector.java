/*
 * Static helpers that write a StatsService and a TimeRelatedStatsService straight into an
 * ActivityContactCard's fields. The class declares no injectMembers, so each helper is called on
 * its own, in any order.
 */
package pl.wp.pocztao2.ui.activity.contactcard;

import dagger.MembersInjector;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class ActivityContactCard_MembersInjector implements MembersInjector<ActivityContactCard> {
  public static void injectStatsService(ActivityContactCard instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(
      ActivityContactCard instance, TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
