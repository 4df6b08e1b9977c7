/*
 * Fills the four fields FragmentMainInbox reads for statistics, connectivity and the clear-folder
 * menu: statsService and timeRelatedStatsService in trackListingView and trackFolderView,
 * connection in refreshData, and isConversationRemoveAllowedFrom in updateClearFolderMenu.
 * toolbarManager, the snackbar fields and barsAnimator are not set here.
 */
package pl.wp.pocztao2.ui.fragment;

import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFrom;
import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class FragmentMainInbox_MembersInjector {
  public static void injectStatsService(FragmentMainInbox instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(FragmentMainInbox instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }

  public static void injectConnection(FragmentMainInbox instance, Connection connection) {
    instance.connection = connection;
  }

  public static void injectIsConversationRemoveAllowedFrom(FragmentMainInbox instance,
      IsConversationRemoveAllowedFrom isConversationRemoveAllowedFrom) {
    instance.isConversationRemoveAllowedFrom = isConversationRemoveAllowedFrom;
  }
}
