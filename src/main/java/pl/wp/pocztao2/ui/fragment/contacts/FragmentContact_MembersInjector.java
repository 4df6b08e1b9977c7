/*
 * Static helpers that each assign one dependency to the matching public field of a
 * FragmentContact. toolbarSetup, statsService, timeStatsService and contactsLoader must all be set
 * before the fragment's view code and load code use them.
 */
package pl.wp.pocztao2.ui.fragment.contacts;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.utils.SetupMainToolbar;

public abstract class FragmentContact_MembersInjector {

  public static void injectToolbarSetup(FragmentContact instance, SetupMainToolbar toolbarSetup) {
    instance.toolbarSetup = toolbarSetup;
  }

  public static void injectStatsService(FragmentContact instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeStatsService(FragmentContact instance,
      TimeRelatedStatsService timeStatsService) {
    instance.timeStatsService = timeStatsService;
  }

  public static void injectContactsLoader(FragmentContact instance, TryGetContacts contactsLoader) {
    instance.contactsLoader = contactsLoader;
  }
}
