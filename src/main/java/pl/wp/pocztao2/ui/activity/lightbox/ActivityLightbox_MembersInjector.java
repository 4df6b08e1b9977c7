/*
 * Static helpers that each assign one dependency to the matching public field of ActivityLightbox.
 * The activity needs these fields set before onPreNavigationSetup, which calls eventManager at
 * once, and before onResume and onPause, which use the stats services. The DAOs are used later,
 * when attachments are requested or downloaded.
 */
package pl.wp.pocztao2.ui.activity.lightbox;

import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.attachment.IAttachmentsDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public abstract class ActivityLightbox_MembersInjector {
  public static void injectEventManager(ActivityLightbox instance, IEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectStatsService(ActivityLightbox instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeStatsService(ActivityLightbox instance,
      TimeRelatedStatsService timeStatsService) {
    instance.timeStatsService = timeStatsService;
  }

  public static void injectAttachmentsDao(ActivityLightbox instance,
      IAttachmentsDao attachmentsDao) {
    instance.attachmentsDao = attachmentsDao;
  }

  public static void injectDownloadsDao(ActivityLightbox instance, IDownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }
}
