/*
 * Sets the attachments DAO on a FragmentMainAttachments instance by direct field assignment.
 */
package pl.wp.pocztao2.ui.fragment;

import pl.wp.pocztao2.data.daoframework.dao.attachment.IAttachmentsDao;

public final class FragmentMainAttachments_MembersInjector {
    public static void injectAttachmentsDao(FragmentMainAttachments instance, IAttachmentsDao attachmentsDao) {
        instance.attachmentsDao = attachmentsDao;
    }
}
