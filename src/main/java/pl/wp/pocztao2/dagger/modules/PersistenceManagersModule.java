/*
 * Builds the persistence managers of the data layer, each from a static method that the generated
 * factory classes in this package call and wrap with a null check. The draft, etag, highlights,
 * conversation, signature, aliases and profile managers receive an IRepository as a parameter.
 * Signature and aliases also need an etag manager, which itself needs a repository, so the
 * repository binding must be resolvable before either can be built. The attachments,
 * autoresponder, downloads, segregator and rating managers take no arguments. The listing manager
 * comes from a static lookup rather than a constructor.
 */
package pl.wp.pocztao2.dagger.modules;

import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.PersistenceManagersFactory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.RealmRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.AliasesPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.IAliasesPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.AppRatingPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.RatingPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.AttachmentsDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.IAttachmentsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.AutoResponderDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.IAutoResponderPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.ConversationPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.downloads.DownloadsDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.downloads.IDownloadsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.DraftPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.EtagPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.HighlightsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.IHighlightsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.IListingPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.ProfilePersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator.ISegregatorPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator.SegregatorDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.ISignaturePersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.SignaturePersistenceManager;

/**
 * Holds no state: every provider is static, so the factories call these methods without a module
 * instance.
 */
public final class PersistenceManagersModule {
    /**
     * Each call constructs a new RealmRepository; this method itself keeps no instance between
     * calls.
     */
    public static IRepository provideRepository() {
        return new RealmRepository();
    }

    /**
     * The etag manager built here over the given repository is also a dependency of the signature
     * and aliases providers below.
     */
    public static IEtagPersistenceManager provideEtagPersistenceManager(IRepository repository) {
        return new EtagPersistenceManager(repository);
    }

    /**
     * Built with no arguments, so this manager does not receive the repository the draft, etag and
     * highlights managers are given.
     */
    public static IAttachmentsPersistenceManager provideAttachmentsPersistenceManager() {
        return new AttachmentsDBManager();
    }

    public static IDraftPersistenceManager provideDraftPersistenceManager(IRepository repository) {
        return new DraftPersistenceManager(repository);
    }

    /**
     * Delegates to PersistenceManagersFactory instead of constructing, so the result is whatever
     * that static lookup returns; a null from it makes the generated factory throw.
     */
    public static IListingPersistenceManager provideListingPersistenceManager() {
        return PersistenceManagersFactory.getListingPersistenceManager();
    }

    public static IAutoResponderPersistenceManager provideAutoresponderPersistenceManager() {
        return new AutoResponderDBManager();
    }

    public static IDownloadsPersistenceManager provideDownloadsPersistenceManager() {
        return new DownloadsDBManager();
    }

    public static ISegregatorPersistenceManager provideSegregatorPersistenceManager() {
        return new SegregatorDBManager();
    }

    public static IHighlightsPersistenceManager provideHighlightsPersistenceManager(IRepository repository) {
        return new HighlightsPersistenceManager(repository);
    }

    /**
     * The bound type is RatingPersistenceManager, and AppRatingPersistenceManager is the concrete
     * class handed out for it.
     */
    public static RatingPersistenceManager provideRatingPersistenceManager() {
        return new AppRatingPersistenceManager();
    }

    /**
     * Session data is fetched once, while the manager is being built, and passed to the
     * constructor. The manager holds what getSessionData returned at that moment, not the
     * SessionManager itself.
     */
    public static IConversationPersistenceManager provideConversationPersistenceManager(IRepository repository, SessionManager sessionManager) {
        return new ConversationPersistenceManager(repository, sessionManager.getSessionData());
    }

    /**
     * Needs an etag manager as well as the repository, so provisioning a signature manager first
     * provisions an etag manager.
     */
    public static ISignaturePersistenceManager provideSignaturePersistenceManager(IRepository repository, IEtagPersistenceManager etagPersistenceManager) {
        return new SignaturePersistenceManager(repository, etagPersistenceManager);
    }

    /**
     * Same dependency pair as the signature provider: repository plus etag manager.
     */
    public static IAliasesPersistenceManager provideAliasesPersistenceManager(IRepository repository, IEtagPersistenceManager etagPersistenceManager) {
        return new AliasesPersistenceManager(repository, etagPersistenceManager);
    }

    /**
     * Same shape as the draft and highlights providers: one repository in, one manager out.
     */
    public static IProfilePersistenceManager provideProfilePersistenceManager(IRepository repository) {
        return new ProfilePersistenceManager(repository);
    }
}
