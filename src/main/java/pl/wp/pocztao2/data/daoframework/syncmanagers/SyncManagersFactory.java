/*
 * Static factory that hands out the sync managers for contacts, conversations, listings, the
 * segregator, downloads and search, each typed as its interface. Every call builds a fresh
 * instance with the no-argument constructor. Nothing is cached or shared, so two calls give two
 * independent managers, each with its own state.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers;

import pl.wp.pocztao2.data.daoframework.syncmanagers.contact.ContactSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.contact.IContactSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ConversationSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.IConversationSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.downloads.DownloadsSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.downloads.IDownloadsSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.listing.IListingSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.listing.ListingSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.search.ISearchSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.search.SearchSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.segregator.ISegregatorSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.segregator.SegregatorSyncManager;

public final class SyncManagersFactory {

  /**
   * Callers only see the interface type returned here, so switching the implementation changes
   * this one line.
   */
  public static IContactSyncManager createContactSyncManager() {
    return new ContactSyncManager();
  }

  public static IConversationSyncManager createConversationSyncManager() {
    return new ConversationSyncManager();
  }

  public static IListingSyncManager createListingSyncManager() {
    return new ListingSyncManager();
  }

  public static ISegregatorSyncManager createSegregatorSyncManager() {
    return new SegregatorSyncManager();
  }

  public static IDownloadsSyncManager createDownloadsSyncManager() {
    return new DownloadsSyncManager();
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////////
  // Search Manager
  ////////////////////////////////////////////////////////////////////////////////////////////////////

  public static ISearchSyncManager createSearchSyncManager() {
    // Built like the other managers: a new SearchSyncManager for each call, with no shared
    // instance.
    return new SearchSyncManager();
  }

}
