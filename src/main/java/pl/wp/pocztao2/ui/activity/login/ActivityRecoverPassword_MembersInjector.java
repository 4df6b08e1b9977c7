/*
 * Sets the two statistics dependencies of an ActivityRecoverPassword by direct field assignment
 * through static helpers. Nothing is checked, so a null argument is stored as given, and the two
 * calls may come in either order.
 */
package pl.wp.pocztao2.ui.activity.login;

import dagger.MembersInjector;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class ActivityRecoverPassword_MembersInjector implements MembersInjector<ActivityRecoverPassword> {
  public static void injectStatsService(ActivityRecoverPassword instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(
      ActivityRecoverPassword instance, TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
