/*
 * Static setters, one for each dependency field, that give ActivitySettingsAutoresponder its DAO,
 * connection state, event binder and stats sender. Each is a plain assignment with no null check.
 * All four have to run before onPreNavigationSetup, which reads connection, eventBinder and
 * statsSender directly.
 */
package pl.wp.pocztao2.ui.activity.settings;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao;
import pl.wp.pocztao2.statistics.StatsSender;

public abstract class ActivitySettingsAutoresponder_MembersInjector {
  public static void injectAutoresponderDao(ActivitySettingsAutoresponder instance,
      AutoresponderDao autoresponderDao) {
    instance.autoresponderDao = autoresponderDao;
  }

  public static void injectConnection(ActivitySettingsAutoresponder instance,
      Connection connection) {
    instance.connection = connection;
  }

  public static void injectEventBinder(ActivitySettingsAutoresponder instance,
      EventBinder eventBinder) {
    instance.eventBinder = eventBinder;
  }

  public static void injectStatsSender(ActivitySettingsAutoresponder instance,
      StatsSender statsSender) {
    instance.statsSender = statsSender;
  }
}
