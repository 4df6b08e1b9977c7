/*
 * Creates new Realm rows for attachments and draft attachments in the realm supplied by the shared
 * mediator. Each row is stamped with the current user's email and the clock's current time. Realm
 * only allows object creation inside a write transaction, so callers must have begun one first.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers;

import io.realm.Realm;

import pl.wp.data.base.utils.GenerateLocalId;
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.data.message.local.AttachmentLocalDto;
import pl.wp.domain.system.clock.Clock;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;

public class AttachmentCreator extends DbOperationsHelper {

    public final GenerateLocalId localIdGenerator;
    public final Clock clock;

    public AttachmentCreator(DbOperationsMediator dbOperationsMediator,
                             GenerateLocalId localIdGenerator,
                             Clock clock) {
        super(dbOperationsMediator);
        this.localIdGenerator = localIdGenerator;
        this.clock = clock;
    }

    /**
     * With URL "f/a.pdf" and user "u@x", the key is "f/a.pdf#u@x". The same URL therefore yields
     * one row per user. Creating it twice for one user fails, because Realm rejects a duplicate
     * primary key.
     */
    public AttachmentLocalDto createAttachment(String url) {
        Realm realm = getRealm();
        String userId = getUserEmail();

        // Primary key combines the URL with the current user's email.
        AttachmentLocalDto attachment = realm.createObject(AttachmentLocalDto.class, url + "#" + userId);

        attachment.setEmailValue(getUserEmail());
        attachment.setUrl(url);
        attachment.setModificationDateMillisValue(clock.currentTimeMillis());

        return attachment;
    }

    /**
     * The primary key comes from the local id generator instead of the URL, so several drafts can
     * point at the same file path.
     */
    public DraftAttachmentLocalDto createDraftAttachment() {
        DraftAttachmentLocalDto draftAttachment =
                getRealm().createObject(DraftAttachmentLocalDto.class, localIdGenerator.invoke());

        draftAttachment.setEmailValue(getUserEmail());
        draftAttachment.setModificationDateMillisValue(clock.currentTimeMillis());

        return draftAttachment;
    }

}
