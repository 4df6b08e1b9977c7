/*
 * Static setters that a dependency injection component calls to fill the image loader, attachments
 * DAO, downloads DAO and event manager fields of FragmentAttachmentsList. Each assigns its
 * argument straight to the public field. onCreate already uses the event manager, so injection
 * must run before it.
 */
package pl.wp.pocztao2.ui.fragment.vcard;

import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.attachment.IAttachmentsDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.utils.image.ImageLoader;

public abstract class FragmentAttachmentsList_MembersInjector {
  public static void injectImageLoader(FragmentAttachmentsList instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAttachmentsDao(FragmentAttachmentsList instance,
      IAttachmentsDao attachmentsDao) {
    instance.attachmentsDao = attachmentsDao;
  }

  public static void injectDownloadsDao(FragmentAttachmentsList instance,
      IDownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }

  public static void injectEventManager(FragmentAttachmentsList instance,
      IEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
