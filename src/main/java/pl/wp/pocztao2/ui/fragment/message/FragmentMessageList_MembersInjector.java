/*
 * Static setters that each store one dependency in the matching public field of a
 * FragmentMessageList, with no checks. They must run before those fields are used: onCreate needs
 * navigationControllerFactory, onCreateView needs eventBinder, onResume needs the stats services
 * and eventManager, and onContentViewLaidOut needs webViewCacherFactory.
 */
package pl.wp.pocztao2.ui.fragment.message;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.customcomponents.OutboxMessageErrorDelegate;
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages.NavigationMessageListNormalController;

/**
 * Holds only static methods and is never instantiated; a null argument is stored as null and fails
 * later, at first use.
 */
public abstract class FragmentMessageList_MembersInjector {
  public static void injectWebViewCacherFactory(FragmentMessageList instance,
      CellMessageWebViewCacher.Factory webViewCacherFactory) {
    instance.webViewCacherFactory = webViewCacherFactory;
  }

  public static void injectConnection(FragmentMessageList instance, Connection connection) {
    instance.connection = connection;
  }

  public static void injectConversationDao(FragmentMessageList instance,
      IConversationDao conversationDao) {
    instance.conversationDao = conversationDao;
  }

  public static void injectDownloadsDao(FragmentMessageList instance, IDownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }

  public static void injectEventBinder(FragmentMessageList instance, EventBinder eventBinder) {
    instance.eventBinder = eventBinder;
  }

  public static void injectEventManager(FragmentMessageList instance, IEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectDraftsManager(FragmentMessageList instance, LiteDraftsManager draftsManager) {
    instance.draftsManager = draftsManager;
  }

  /**
   * Stored as navigationControllerFactory, the field that onCreate calls create on.
   */
  public static void injectNavigationFactory(FragmentMessageList instance,
      NavigationMessageListNormalController.Factory navigationControllerFactory) {
    instance.navigationControllerFactory = navigationControllerFactory;
  }

  /**
   * Used by showSendError to build the dialog delegate for a message.
   */
  public static void injectOutboxErrorFactory(FragmentMessageList instance,
      OutboxMessageErrorDelegate.Factory outboxErrorDelegateFactory) {
    instance.outboxErrorDelegateFactory = outboxErrorDelegateFactory;
  }

  public static void injectStatsService(FragmentMessageList instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(FragmentMessageList instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
