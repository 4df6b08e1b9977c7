/*
 * Collects static methods that build DAOs and the prefetch manager. conversationDao and listingDao
 * delegate to DaoFactory, and dataPrefetchManager returns the shared DataPrefetchManager instance.
 * downloadsDao constructs a DownloadsDao with no inputs, and the remaining methods wrap a
 * persistence manager or Clock from the caller in a new DAO. The factory classes in this package
 * call these methods and reject null results.
 */
package pl.wp.pocztao2.dagger.modules;

import pl.wp.pocztao2.data.daoframework.dao.DaoFactory;
import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao;
import pl.wp.pocztao2.data.daoframework.dao.cleanup.CleanUpDao;
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.DownloadsDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao;
import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao;
import pl.wp.pocztao2.data.daoframework.dao.listing.IListingDao;
import pl.wp.pocztao2.data.daoframework.dao.profile.ProfileDao;
import pl.wp.pocztao2.data.daoframework.dao.signature.SignatureDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.IAliasesPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.IAutoResponderPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.IHighlightsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.ISignaturePersistenceManager;
import pl.wp.pocztao2.data.prefetch.DataPrefetchManager;
import pl.wp.pocztao2.utils.clock.Clock;

/**
 * Being abstract, the class cannot be instantiated itself; callers use its static methods
 * directly.
 */
public abstract class DaoModule {

    public static IConversationDao conversationDao() {
        // Construction is left to DaoFactory, unlike downloadsDao below, which builds its DAO
        // here.
        return DaoFactory.createConversationDao();
    }

    public static IDownloadsDao downloadsDao() {
        // Each call creates a new DownloadsDao but returns it typed as the IDownloadsDao
        // interface.
        return new DownloadsDao();
    }

    public static IListingDao listingDao() {
        return DaoFactory.createListingDao();
    }

    public static DataPrefetchManager dataPrefetchManager() {
        // Returns whatever DataPrefetchManager.getInstance() yields instead of building a new
        // manager.
        return DataPrefetchManager.getInstance();
    }

    public static DraftDao draftDao(final IDraftPersistenceManager draftPersistenceManager) {
        // Each call yields a new DraftDao around the given persistence manager. aliasesDao,
        // profileDao, signatureDao, highlightsDao and autoresponderDao below follow the same
        // one-argument pattern.
        return new DraftDao(draftPersistenceManager);
    }

    public static AliasesDao aliasesDao(final IAliasesPersistenceManager aliasesPersistenceManager) {
        return new AliasesDao(aliasesPersistenceManager);
    }

    public static ProfileDao profileDao(final IProfilePersistenceManager profilePersistenceManager) {
        return new ProfileDao(profilePersistenceManager);
    }

    public static SignatureDao signatureDao(final ISignaturePersistenceManager signaturePersistenceManager) {
        return new SignatureDao(signaturePersistenceManager);
    }

    public static CleanUpDao cleanUpDao(final Clock clock) {
        // Takes a Clock rather than a persistence manager and hands that time source straight to
        // the CleanUpDao constructor.
        return new CleanUpDao(clock);
    }

    public static HighlightsDao highlightsDao(final IHighlightsPersistenceManager persistenceManager) {
        return new HighlightsDao(persistenceManager);
    }

    public static AutoresponderDao autoresponderDao(final IAutoResponderPersistenceManager persistenceManager) {
        return new AutoresponderDao(persistenceManager);
    }
}
