/*
 * Static helpers that store a StatsService and a TimeRelatedStatsService into a
 * FragmentMainContact's fields. Without an injectMembers, callers invoke each helper directly, and
 * the order between them has no effect.
 */
package pl.wp.pocztao2.ui.fragment;

import dagger.MembersInjector;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class FragmentMainContact_MembersInjector implements MembersInjector<FragmentMainContact> {
  public static void injectStatsService(FragmentMainContact instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(
      FragmentMainContact instance, TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
