/*
 * Fills five fields of a DialogChangeFolder: two statistics services, the current-inbox label
 * lookup, the logout service and the profile fetch with session refresh. The constructor only
 * keeps the five Providers, and nothing is resolved until injectMembers runs. That method calls
 * get() on each provider and hands the result to the matching static helper. The helpers can also
 * be called alone to set a single field.
 */
package pl.wp.pocztao2.ui.fragment.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.wp.pocztao2.domain.inbox.GetCurrentInboxLabelId;
import pl.wp.pocztao2.domain.user.FetchUserProfileWithSessionRefresh;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.flurry.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.customcomponents.LogoutService;

public final class DialogChangeFolder_MembersInjector implements MembersInjector<DialogChangeFolder> {
  /**
   * Each provider is read once per injectMembers call, so whether two dialogs share an instance
   * depends on the provider, not on this class.
   */
  private final Provider<StatsService> statsServiceProvider;

  private final Provider<TimeRelatedStatsService> timeRelatedStatsServiceProvider;

  private final Provider<GetCurrentInboxLabelId> getCurrentInboxLabelIdProvider;

  private final Provider<LogoutService> logoutServiceProvider;

  private final Provider<FetchUserProfileWithSessionRefresh> fetchUserProfileWithSessionRefreshProvider;

  /**
   * No argument is checked here; a null provider fails with a NullPointerException only when
   * injectMembers calls its get().
   */
  public DialogChangeFolder_MembersInjector(Provider<StatsService> statsServiceProvider,
      Provider<TimeRelatedStatsService> timeRelatedStatsServiceProvider,
      Provider<GetCurrentInboxLabelId> getCurrentInboxLabelIdProvider,
      Provider<LogoutService> logoutServiceProvider,
      Provider<FetchUserProfileWithSessionRefresh> fetchUserProfileWithSessionRefreshProvider) {
    this.statsServiceProvider = statsServiceProvider;
    this.timeRelatedStatsServiceProvider = timeRelatedStatsServiceProvider;
    this.getCurrentInboxLabelIdProvider = getCurrentInboxLabelIdProvider;
    this.logoutServiceProvider = logoutServiceProvider;
    this.fetchUserProfileWithSessionRefreshProvider = fetchUserProfileWithSessionRefreshProvider;
  }

  @Override
  public void injectMembers(DialogChangeFolder instance) {
    // Fields are set in a fixed order, statistics first and profile fetch last. If a get() throws,
    // the fields assigned before it stay set and the later ones stay untouched.
    injectStatsService(instance, statsServiceProvider.get());
    injectTimeRelatedStatsService(instance, timeRelatedStatsServiceProvider.get());
    injectGetCurrentInboxLabelId(instance, getCurrentInboxLabelIdProvider.get());
    injectLogoutService(instance, logoutServiceProvider.get());
    injectFetchUserProfileWithSessionRefresh(instance, fetchUserProfileWithSessionRefreshProvider.get());
  }

  /**
   * A direct write like this needs the dialog's field to be reachable from this package. The value
   * is stored as given, null included.
   */
  public static void injectStatsService(DialogChangeFolder instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(
      DialogChangeFolder instance, TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }

  public static void injectGetCurrentInboxLabelId(
      DialogChangeFolder instance, GetCurrentInboxLabelId getCurrentInboxLabelId) {
    instance.getCurrentInboxLabelId = getCurrentInboxLabelId;
  }

  public static void injectLogoutService(DialogChangeFolder instance, LogoutService logoutService) {
    instance.logoutService = logoutService;
  }

  public static void injectFetchUserProfileWithSessionRefresh(DialogChangeFolder instance,
      FetchUserProfileWithSessionRefresh fetchUserProfileWithSessionRefresh) {
    instance.fetchUserProfileWithSessionRefresh = fetchUserProfileWithSessionRefresh;
  }
}
