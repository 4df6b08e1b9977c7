/*
 * Static setters that a dependency injection component calls to fill nine dependency fields of
 * FragmentConversationList, one method per field, each assigning its argument directly.
 */
package pl.wp.pocztao2.ui.fragment.vcard;

import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.domain.conversation.GetConversationsWith;
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderId;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator;
import pl.wp.pocztao2.utils.errors.ServerErrorHandler;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.ui_shared.commons.CoroutineDispatchers;

/**
 * Abstract and holds no state; callers use only its static methods.
 */
public abstract class FragmentConversationList_MembersInjector {
  public static void injectCurrentFolderId(FragmentConversationList instance,
      GetCurrentFolderId currentFolderId) {
    instance.currentFolderId = currentFolderId;
  }

  public static void injectConversationsWith(FragmentConversationList instance,
      GetConversationsWith conversationsWith) {
    instance.conversationsWith = conversationsWith;
  }

  public static void injectDownloadsDao(FragmentConversationList instance,
      IDownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }

  public static void injectStatsSender(FragmentConversationList instance, StatsSender statsSender) {
    instance.statsSender = statsSender;
  }

  public static void injectEventManager(FragmentConversationList instance,
      IEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectImageLoader(FragmentConversationList instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDateTextGenerator(FragmentConversationList instance,
      IncomingDateTextGenerator dateTextGenerator) {
    // Method and field names differ here: the generator goes into incomingDateTextGenerator.
    instance.incomingDateTextGenerator = dateTextGenerator;
  }

  public static void injectErrorHandler(FragmentConversationList instance,
      ServerErrorHandler serverErrorHandler) {
    // Stored in serverErrorHandler, not in a field named after the method.
    instance.serverErrorHandler = serverErrorHandler;
  }

  public static void injectDispatchers(FragmentConversationList instance,
      CoroutineDispatchers dispatchers) {
    // The dispatchers end up in coroutineDispatchers, again under a name different from the
    // setter's.
    instance.coroutineDispatchers = dispatchers;
  }
}
