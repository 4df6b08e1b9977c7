/*
 * Lazily builds and caches the finder, creator, copier, deleter, selector and updater helpers of
 * one mediator, grouped in inner classes that each keep their own cache. Every helper built here
 * receives this mediator. Through it, a helper reaches both the client's Realm and account and any
 * other helper. The id generator and the clock are created with the mediator and passed to the
 * creators and to the draft copier that need them.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers;

import pl.wp.data.base.utils.GenerateLocalId;
import pl.wp.data.base.utils.GenerateLocalIdImpl;
import pl.wp.domain.system.clock.Clock;
import pl.wp.pocztao2.commons.clock.ClockImpl;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.helpers.AliasFinder;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers.AttachmentCopier;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers.AttachmentCreator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers.AttachmentFinder;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.contact.helpers.ContactCreator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.contact.helpers.ContactFinder;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationCopier;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationCreator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationFinder;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.MessageSelector;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.DraftCopier;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.DraftCreator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.DraftFinder;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.DraftUpdater;

/**
 * Gives the database helpers of one client (an operation or a manager) to each other: each helper
 * is made once per mediator, on first use, and works on the client's Realm and account. New
 * objects get local ids from {@link GenerateLocalIdImpl} and times from the app's clock.
 */
public class DbOperationsMediator {
    /**
     * The client is the only source of the Realm and the user email. DbOperationsHelper reads both
     * through it on every call, not once.
     */
    public final IDbOperationHelperClient client;
    /**
     * One generator and one clock per mediator, shared by the AttachmentCreator, the
     * ConversationCreator and the DraftCopier built from it.
     */
    public final GenerateLocalId localIdGenerator = new GenerateLocalIdImpl();
    public final Clock clock = new ClockImpl();
    /**
     * The group holders stay null until first requested. Each getter then creates its group once
     * and returns that same instance afterwards.
     */
    private Finders finders;
    private Creators creators;
    private Copiers copiers;
    private Deleters deleters;
    private MessageHelper messageHelper;
    private DraftHelper draftHelper;

    /**
     * The client is fixed for the mediator's whole life. IDbOperationHelperClient.getMediator
     * builds a new mediator on each call by default, so helper caches are shared only when one
     * mediator is reused.
     */
    public DbOperationsMediator(IDbOperationHelperClient client) {
        this.client = client;
    }

    public IDbOperationHelperClient getClient() {
        return client;
    }

    /**
     * For example, the first getFinders call creates Finders and the second returns the same
     * object. The finders inside are still unbuilt until their own getter runs.
     */
    public Finders getFinders() {
        if (finders == null) finders = new Finders();
        return finders;
    }

    public Creators getCreators() {
        if (creators == null) creators = new Creators();
        return creators;
    }

    public Copiers getCopiers() {
        if (copiers == null) copiers = new Copiers();
        return copiers;
    }

    public Deleters getDeleters() {
        // Deleters is a separate top-level class, so it receives the mediator explicitly; the
        // inner groups reach it through DbOperationsMediator.this instead.
        if (deleters == null) deleters = new Deleters(this);
        return deleters;
    }

    public MessageHelper getMessageHelper() {
        if (messageHelper == null) messageHelper = new MessageHelper();
        return messageHelper;
    }

    public DraftHelper getDraftHelper() {
        if (draftHelper == null) draftHelper = new DraftHelper();
        return draftHelper;
    }

    /**
     * A non-static inner class, so each instance belongs to the mediator that created it and hands
     * that mediator to the selector.
     */
    public class MessageHelper {
        private MessageSelector selector;

        public MessageSelector getSelector() {
            // DbOperationsMediator.this names the enclosing mediator; a bare this here would be
            // the MessageHelper.
            if (selector == null) selector = new MessageSelector(DbOperationsMediator.this);
            return selector;
        }
    }

    /**
     * Holds the DraftUpdater, which reaches the draft copier through this same mediator.
     */
    public class DraftHelper {
        private DraftUpdater updater;

        public DraftUpdater getUpdater() {
            if (updater == null) updater = new DraftUpdater(DbOperationsMediator.this);
            return updater;
        }
    }

    /**
     * Each finder is built at most once per mediator, so repeated lookups through one mediator
     * reuse the same finder.
     */
    public class Finders {
        private AliasFinder aliasFinder;
        private AttachmentFinder attachmentFinder;
        private ContactFinder contactFinder;
        private ConversationFinder conversationFinder;
        private DraftFinder draftFinder;

        public AliasFinder getAliasFinder() {
            if (aliasFinder == null) aliasFinder = new AliasFinder(DbOperationsMediator.this);
            return aliasFinder;
        }

        public AttachmentFinder getAttachmentFinder() {
            if (attachmentFinder == null) attachmentFinder = new AttachmentFinder(DbOperationsMediator.this);
            return attachmentFinder;
        }

        public ContactFinder getContactFinder() {
            if (contactFinder == null) contactFinder = new ContactFinder(DbOperationsMediator.this);
            return contactFinder;
        }

        public ConversationFinder getConversationFinder() {
            // This is the finder that GetConversationByRemoteId, the outbox counts and
            // MessageSelector reach through this getter.
            if (conversationFinder == null) conversationFinder = new ConversationFinder(DbOperationsMediator.this);
            return conversationFinder;
        }

        public DraftFinder getDraftFinder() {
            if (draftFinder == null) draftFinder = new DraftFinder(DbOperationsMediator.this);
            return draftFinder;
        }
    }

    /**
     * AttachmentCreator and ConversationCreator also take the mediator's id generator and clock,
     * so every creator built from one mediator shares them.
     */
    public class Creators {
        private AttachmentCreator attachmentCreator;
        private ContactCreator contactCreator;
        private ConversationCreator conversationCreator;
        private DraftCreator draftCreator;

        public AttachmentCreator getAttachmentCreator() {
            if (attachmentCreator == null) {
                attachmentCreator = new AttachmentCreator(DbOperationsMediator.this, localIdGenerator, clock);
            }
            return attachmentCreator;
        }

        public ContactCreator getContactCreator() {
            if (contactCreator == null) contactCreator = new ContactCreator(DbOperationsMediator.this);
            return contactCreator;
        }

        public ConversationCreator getConversationCreator() {
            if (conversationCreator == null) {
                conversationCreator = new ConversationCreator(DbOperationsMediator.this, localIdGenerator, clock);
            }
            return conversationCreator;
        }

        public DraftCreator getDraftCreator() {
            if (draftCreator == null) draftCreator = new DraftCreator(DbOperationsMediator.this);
            return draftCreator;
        }
    }

    /**
     * Of the copiers, only DraftCopier takes the clock; the others take just the mediator.
     */
    public class Copiers {
        private AttachmentCopier attachmentCopier;
        private ConversationCopier conversationCopier;
        private DraftCopier draftCopier;

        public AttachmentCopier getAttachmentCopier() {
            if (attachmentCopier == null) attachmentCopier = new AttachmentCopier(DbOperationsMediator.this);
            return attachmentCopier;
        }

        public ConversationCopier getConversationCopier() {
            if (conversationCopier == null) conversationCopier = new ConversationCopier(DbOperationsMediator.this);
            return conversationCopier;
        }

        public DraftCopier getDraftCopier() {
            if (draftCopier == null) draftCopier = new DraftCopier(DbOperationsMediator.this, clock);
            return draftCopier;
        }
    }
}
