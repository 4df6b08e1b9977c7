/*
 * Static factory that builds each data-access object with a plain constructor call and returns it
 * under its interface type. Nothing is cached here, so two calls give two separate instances, each
 * with its own state.
 */
package pl.wp.pocztao2.data.daoframework.dao;

import pl.wp.pocztao2.data.daoframework.dao.contact.ContactDao;
import pl.wp.pocztao2.data.daoframework.dao.contact.IContactDao;
import pl.wp.pocztao2.data.daoframework.dao.conversation.ConversationDao;
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.DownloadsDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.daoframework.dao.listing.IListingDao;
import pl.wp.pocztao2.data.daoframework.dao.listing.ListingDao;
import pl.wp.pocztao2.data.daoframework.dao.search.ISearchDao;
import pl.wp.pocztao2.data.daoframework.dao.search.SearchDao;
import pl.wp.pocztao2.data.daoframework.dao.segregator.ISegregatorDao;
import pl.wp.pocztao2.data.daoframework.dao.segregator.SegregatorDao;

public class DaoFactory {
    /**
     * Callers see only the interface, so a different listing implementation needs a change in this
     * method alone; the same holds for each factory method below.
     */
    public static IListingDao createListingDao() {
        return new ListingDao();
    }

    public static IContactDao createContactDao() {
        return new ContactDao();
    }

    public static ISegregatorDao createSegregatorDao() {
        return new SegregatorDao();
    }

    public static ISearchDao createSearchDao() {
        return new SearchDao();
    }

    public static IConversationDao createConversationDao() {
        return new ConversationDao();
    }

    public static IDownloadsDao createDownloadsDao() {
        return new DownloadsDao();
    }
}
