/*
 * Read-only Realm queries over stored attachments and draft attachments. Every query first filters
 * on the current user's email, so one account never sees another's rows. The results are live
 * Realm objects or result lists from the mediator's realm, and findFirst yields null when nothing
 * matches.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.data.message.local.AttachmentLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;

public class AttachmentFinder extends DbOperationsHelper {

    public AttachmentFinder(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    /**
     * Newest first, by incoming time in milliseconds.
     */
    public List<AttachmentLocalDto> listAttachments() {
        return getRealm().where(AttachmentLocalDto.class)
                .equalTo("email", getUserEmail())
                .sort("incomingDateMillis", Sort.DESCENDING)
                .findAll();
    }

    /**
     * The mail id is matched through the linked messages, while the url uses contains rather than
     * equality. A fragment such as "a.pdf" therefore matches any stored URL that includes it, and
     * only the first hit is returned.
     */
    public AttachmentLocalDto findByMailIdAndUrl(String mailId, String url) {
        return getRealm().where(AttachmentLocalDto.class)
                .equalTo("email", getUserEmail())
                .equalTo("messages.mailId", mailId)
                .contains("url", url)
                .findFirst();
    }

    /**
     * A null url returns null without querying; otherwise the URL must match exactly.
     */
    public AttachmentLocalDto findByUrl(String url) {
        if (url == null) {
            return null;
        }

        return getRealm().where(AttachmentLocalDto.class)
                .equalTo("email", getUserEmail())
                .equalTo("url", url)
                .findFirst();
    }

    public List<AttachmentLocalDto> findBySenderEmail(String senderEmail) {
        if (senderEmail == null) {
            return new ArrayList<>();
        }

        Locale locale = Locale.getDefault();
        String query = senderEmail.trim().toLowerCase(locale);

        return getRealm().where(AttachmentLocalDto.class)
                .equalTo("email", getUserEmail())
                .equalTo("messages.from.email", query)
                .sort("incomingDateMillis", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Matches the stored path exactly, which is the domain-stripped form the draft copies write.
     */
    public DraftAttachmentLocalDto findDraftByUrlPath(String urlPath) {
        if (urlPath == null) {
            return null;
        }

        return getRealm().where(DraftAttachmentLocalDto.class)
                .equalTo("email", getUserEmail())
                .equalTo("urlPath", urlPath)
                .findFirst();
    }

}
