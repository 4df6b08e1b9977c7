/*
 * Static helpers, each writing one dependency into the matching public field of a
 * FragmentAttachments. The fragment reads these fields directly: eventManager and toolbar in
 * onCreateView, attachmentsDao in refreshData, and the rest in its click, stats and cell-building
 * code. They therefore have to be filled before those methods run, and the Hilt base class does
 * this on attach.
 */
package pl.wp.pocztao2.ui.fragment.attachments;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.attachment.IAttachmentsDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.utils.SetupMainToolbar;
import pl.wp.pocztao2.utils.image.ImageLoader;

/**
 * Declared abstract and holding only static methods, so it is never instantiated.
 */
public abstract class FragmentAttachments_MembersInjector {
  public static void injectAttachmentsDao(FragmentAttachments instance,
      IAttachmentsDao attachmentsDao) {
    instance.attachmentsDao = attachmentsDao;
  }

  public static void injectImageLoader(FragmentAttachments instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectEventManager(FragmentAttachments instance, IEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectToolbar(FragmentAttachments instance, SetupMainToolbar toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectDownloadsDao(FragmentAttachments instance, IDownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }

  public static void injectConnection(FragmentAttachments instance, Connection connection) {
    instance.connection = connection;
  }

  public static void injectStatsService(FragmentAttachments instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeStatsService(FragmentAttachments instance,
      TimeRelatedStatsService timeStatsService) {
    instance.timeStatsService = timeStatsService;
  }
}
