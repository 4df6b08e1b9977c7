/*
 * Static setters that write each of the footer activity's five dependencies straight into its
 * fields, one field per method. They keep no state, check nothing for null and need no call order,
 * so each field holds whatever value was passed in last.
 */
package pl.wp.pocztao2.ui.activity.settings;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.data.daoframework.dao.signature.SignatureDao;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

/**
 * Abstract and holding only static members, so it is never instantiated.
 */
public abstract class ActivitySettingsFooter_MembersInjector {
  public static void injectConnection(ActivitySettingsFooter instance, Connection connection) {
    instance.connection = connection;
  }

  public static void injectEventBinder(ActivitySettingsFooter instance, EventBinder eventBinder) {
    instance.eventBinder = eventBinder;
  }

  public static void injectSignatureDao(ActivitySettingsFooter instance,
      SignatureDao signatureDao) {
    instance.signatureDao = signatureDao;
  }

  public static void injectStatsService(ActivitySettingsFooter instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(ActivitySettingsFooter instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
