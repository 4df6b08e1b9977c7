/*
 * Static setters for a FragmentMainInboxV2 instance; each one writes a single field from its
 * argument. The class is abstract and has only static members, so it is never instantiated and
 * only carries these methods. No method checks for null or depends on another having run, so they
 * can be called in any order, and a second call to one setter overwrites its field. Because the
 * writes come from another class in the same package, none of the target fields can be private.
 */
package pl.wp.pocztao2.ui.fragment;

import pl.wp.navigation.NavigateTo;
import pl.wp.navigation.NextRouteStateHolder;
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.domain.inbox.SetCurrentFolderId;
import pl.wp.pocztao2.push.notifications.NotificationHandler;
import pl.wp.pocztao2.statistics.invoice.InvoiceHighlightDisplayRegistrar;
import pl.wp.pocztao2.ui.activity.lightbox.LightboxActivityIntentFactory;
import pl.wp.pocztao2.ui.customcomponents.DraftSendErrorDelegate;
import pl.wp.pocztao2.ui.customcomponents.inbox.ToolbarManager;
import pl.wp.pocztao2.ui.customcomponents.tooltip.GetSearchOnboardingBalloon;
import pl.wp.pocztao2.ui.listing.base.ConversationOperationIntentFacade;
import pl.wp.pocztao2.ui.utils.WithCurrentFolderId;
import pl.wp.pocztao2.utils.lifecycle.DoOnLifecycleEvent;
import pl.wp.pocztao2.utils.survey.Survey;
import pl.wp.ui_shared.commons.CoroutineDispatchers;
import pl.wp.ui_shared.commons.UIClock;
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper;
import pl.wp.ui_shared.folders.mappers.FolderIdentifierToIdMapper;
import pl.wp.ui_shared.messenger.MessagesStateHolder;
import pl.wp.ui_shared.messenger.PromptMessage;
import pl.wp.ui_shared.theme.GetBrandColors;

public abstract class FragmentMainInboxV2_MembersInjector {
  public static void injectPromptMessage(FragmentMainInboxV2 instance, PromptMessage promptMessage) {
    instance.promptMessage = promptMessage;
  }

  public static void injectConversationDao(FragmentMainInboxV2 instance,
      IConversationDao conversationDao) {
    instance.conversationDao = conversationDao;
  }

  /**
   * The field is conversationOperationFacade, although its type is
   * ConversationOperationIntentFacade.
   */
  public static void injectConversationOperationFacade(
      FragmentMainInboxV2 instance, ConversationOperationIntentFacade conversationOperationFacade) {
    instance.conversationOperationFacade = conversationOperationFacade;
  }

  public static void injectSetCurrentFolderId(FragmentMainInboxV2 instance,
      SetCurrentFolderId setCurrentFolderId) {
    instance.setCurrentFolderId = setCurrentFolderId;
  }

  public static void injectCoroutineDispatchers(FragmentMainInboxV2 instance,
      CoroutineDispatchers coroutineDispatchers) {
    instance.coroutineDispatchers = coroutineDispatchers;
  }

  public static void injectDoOnLifecycleEvent(FragmentMainInboxV2 instance,
      DoOnLifecycleEvent doOnLifecycleEvent) {
    instance.doOnLifecycleEvent = doOnLifecycleEvent;
  }

  /**
   * The field written is invoiceHighlightRegistrar, a shorter name than its type
   * InvoiceHighlightDisplayRegistrar.
   */
  public static void injectInvoiceHighlightRegistrar(FragmentMainInboxV2 instance,
      InvoiceHighlightDisplayRegistrar invoiceHighlightRegistrar) {
    instance.invoiceHighlightRegistrar = invoiceHighlightRegistrar;
  }

  public static void injectLightboxActivityIntentFactory(FragmentMainInboxV2 instance,
      LightboxActivityIntentFactory lightboxActivityIntentFactory) {
    instance.lightboxActivityIntentFactory = lightboxActivityIntentFactory;
  }

  public static void injectMessagesStateHolder(FragmentMainInboxV2 instance,
      MessagesStateHolder messagesStateHolder) {
    instance.messagesStateHolder = messagesStateHolder;
  }

  public static void injectWithCurrentFolderId(FragmentMainInboxV2 instance,
      WithCurrentFolderId withCurrentFolderId) {
    instance.withCurrentFolderId = withCurrentFolderId;
  }

  public static void injectNextRouteStateHolder(FragmentMainInboxV2 instance,
      NextRouteStateHolder nextRouteStateHolder) {
    instance.nextRouteStateHolder = nextRouteStateHolder;
  }

  public static void injectSurvey(FragmentMainInboxV2 instance, Survey survey) {
    instance.survey = survey;
  }

  /**
   * The parameter is named clock but is stored in the field uiClock, so a search by the method
   * name alone misses the field.
   */
  public static void injectClock(FragmentMainInboxV2 instance, UIClock clock) {
    instance.uiClock = clock;
  }

  public static void injectNotificationHandler(FragmentMainInboxV2 instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  /**
   * PerformHomeConversationOperation has no import, so it resolves within this package.
   */
  public static void injectPerformConversationOperation(FragmentMainInboxV2 instance,
      PerformHomeConversationOperation performConversationOperation) {
    instance.performConversationOperation = performConversationOperation;
  }

  /**
   * The two folder mappers are different types, so the compiler keeps these two setters from being
   * swapped.
   */
  public static void injectFolderIdentifierToIdMapper(FragmentMainInboxV2 instance,
      FolderIdentifierToIdMapper folderIdentifierToIdMapper) {
    instance.folderIdentifierToIdMapper = folderIdentifierToIdMapper;
  }

  public static void injectFolderIdToIdentifierMapper(FragmentMainInboxV2 instance,
      FolderIdToIdentifierMapper folderIdToIdentifierMapper) {
    instance.folderIdToIdentifierMapper = folderIdToIdentifierMapper;
  }

  /**
   * The field written is getBrandColors, named after its type rather than after this method.
   */
  public static void injectBrandColors(FragmentMainInboxV2 instance, GetBrandColors brandColors) {
    instance.getBrandColors = brandColors;
  }

  public static void injectGetSearchOnboardingBalloon(FragmentMainInboxV2 instance,
      GetSearchOnboardingBalloon getSearchOnboardingBalloon) {
    instance.getSearchOnboardingBalloon = getSearchOnboardingBalloon;
  }

  public static void injectNavigateTo(FragmentMainInboxV2 instance, NavigateTo navigateTo) {
    instance.navigateTo = navigateTo;
  }

  /**
   * Only the ToolbarManager.Factory is stored; no method here sets a ToolbarManager itself.
   */
  public static void injectToolbarManagerFactory(FragmentMainInboxV2 instance,
      ToolbarManager.Factory toolbarManagerFactory) {
    instance.toolbarManagerFactory = toolbarManagerFactory;
  }

  public static void injectDraftSendErrorDelegate(FragmentMainInboxV2 instance,
      DraftSendErrorDelegate draftSendErrorDelegate) {
    instance.draftSendErrorDelegate = draftSendErrorDelegate;
  }
}
