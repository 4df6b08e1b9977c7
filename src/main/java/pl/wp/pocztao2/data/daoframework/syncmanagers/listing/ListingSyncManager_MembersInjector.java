package pl.wp.pocztao2.data.daoframework.syncmanagers.listing;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.IListingPersistenceManager;
import pl.wp.pocztao2.utils.label.LabelState;

/**
 * Field injection helpers for ListingSyncManager. They assign straight into its public fields,
 * which must be set before sync calls the persistence manager, label state or purifier.
 */
public final class ListingSyncManager_MembersInjector {

    public static void injectPersistenceManager(ListingSyncManager instance,
                                                IListingPersistenceManager persistenceManager) {
        instance.persistenceManager = persistenceManager;
    }

    public static void injectAttachmentsPurifier(ListingSyncManager instance,
                                                 MessageAttachmentsPurifier attachmentsPurifier) {
        instance.attachmentsPurifier = attachmentsPurifier;
    }

    public static void injectLabelState(ListingSyncManager instance, LabelState labelState) {
        instance.labelState = labelState;
    }
}
