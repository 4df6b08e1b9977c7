/*
 * Static setters, one for each injected field of ConversationPersistenceManager, and each assigns
 * its argument straight onto the public field. No setter checks for null, so passing null simply
 * stores null. An instance from the factory helper keeps every field null until the matching
 * setter runs. Each manager method needs the fields it uses set first, and repository is used by
 * all of them.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation;

import pl.wp.domain.system.clock.Clock;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.delete.LocalConversationsDeleteOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select.GetMatchingConversationsUntil;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select.GetMessageByMailId;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update.ReplaceMessagesLabels;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update.UpdateConversationsLabels;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.operations.SaveMessagesOperation;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;
import pl.wp.pocztao2.domain.flashcards.GetFlashcardsOptionsBlocking;
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderIdBlocking;
import pl.wp.pocztao2.domain.listing.GetListingRulesBlocking;

public abstract class ConversationPersistenceManager_MembersInjector {
  /**
   * Needed before getConversationByRemoteId, which reads the login through this provider on every
   * call.
   */
  public static void injectUserLoginProvider(ConversationPersistenceManager instance,
      GetUserLoginFromLocal userLoginProvider) {
    instance.userLoginProvider = userLoginProvider;
  }

  public static void injectSaveMessagesFactory(ConversationPersistenceManager instance,
      SaveMessagesOperation.Factory saveMessagesFactory) {
    instance.saveMessagesFactory = saveMessagesFactory;
  }

  public static void injectLocalDeleteOperationFactory(ConversationPersistenceManager instance,
      LocalConversationsDeleteOperation.Factory localDeleteOperationFactory) {
    instance.localDeleteOperationFactory = localDeleteOperationFactory;
  }

  public static void injectUpdateLabelsFactory(ConversationPersistenceManager instance,
      UpdateConversationsLabels.Factory updateLabelsFactory) {
    instance.updateLabelsFactory = updateLabelsFactory;
  }

  public static void injectGetMessageByMailIdFactory(ConversationPersistenceManager instance,
      GetMessageByMailId.Factory getMessageByMailIdFactory) {
    instance.getMessageByMailIdFactory = getMessageByMailIdFactory;
  }

  public static void injectMatchingConversationsFactory(ConversationPersistenceManager instance,
      GetMatchingConversationsUntil.Factory matchingConversationsFactory) {
    instance.matchingConversationsFactory = matchingConversationsFactory;
  }

  public static void injectReplaceLabelsFactory(ConversationPersistenceManager instance,
      ReplaceMessagesLabels.Factory replaceLabelsFactory) {
    instance.replaceLabelsFactory = replaceLabelsFactory;
  }

  /**
   * Every manager method forwards an operation to this repository. If it is unset, any call throws
   * NullPointerException.
   */
  public static void injectRepository(ConversationPersistenceManager instance,
      IRepository repository) {
    instance.repository = repository;
  }

  /**
   * Handed to GetConversationByRemoteId as a provider, together with the current folder, listing
   * rules and folder listing rule set below.
   */
  public static void injectFlashcardsOptions(ConversationPersistenceManager instance,
      GetFlashcardsOptionsBlocking flashcardsOptions) {
    instance.flashcardsOptions = flashcardsOptions;
  }

  public static void injectCurrentFolderId(ConversationPersistenceManager instance,
      GetCurrentFolderIdBlocking currentFolderId) {
    instance.currentFolderId = currentFolderId;
  }

  /**
   * Only getConversationByRemoteId reads this field. In swapConversationsLabels a parameter with
   * the same name hides it, so that method is unaffected by what is injected here.
   */
  public static void injectListingRules(ConversationPersistenceManager instance,
      GetListingRulesBlocking listingRules) {
    instance.listingRules = listingRules;
  }

  /**
   * Likewise, getMatchingConversations has a parameter named folderListingRule that hides this
   * field. Only getConversationByRemoteId reads the injected value.
   */
  public static void injectFolderListingRule(ConversationPersistenceManager instance,
      GetFolderListingRule folderListingRule) {
    instance.folderListingRule = folderListingRule;
  }

  public static void injectClock(ConversationPersistenceManager instance, Clock clock) {
    instance.clock = clock;
  }
}
