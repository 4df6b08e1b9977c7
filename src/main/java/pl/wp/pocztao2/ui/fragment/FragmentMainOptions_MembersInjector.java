/*
 * Static setters that write dependencies into the fields of a FragmentMainOptions instance, one
 * field per method. The class is abstract and has only static members, so it is never
 * instantiated. None of the methods checks for null or relies on another having run first, so they
 * can run in any order, and calling one twice keeps only the last value. The target fields are
 * written from another class in the same package, so none of them can be private.
 */
package pl.wp.pocztao2.ui.fragment;

import pl.wp.androidgdpr.GdprConsents;
import pl.wp.domain.feature.profile.GetProfile;
import pl.wp.domain.system.device.AppInfo;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.domain.gdpr.GetPersistedConsents;
import pl.wp.pocztao2.domain.user.GetFullUserName;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.adverts.gdpr.HandleGdprResults;
import pl.wp.pocztao2.ui.notifications.OpenNotificationsSettings;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;
import pl.wp.pocztao2.ui.utils.SetupMainToolbar;
import pl.wp.pocztao2.ui.utils.WithPremiumFeatureEnabled;
import pl.wp.pocztao2.utils.date.PremiumExpirationDateGenerator;
import pl.wp.pocztao2.utils.launcher.BrowserLauncher;
import pl.wp.ui_shared.commons.CoroutineDispatchers;

public abstract class FragmentMainOptions_MembersInjector {
  public static void injectSetupMainToolbar(FragmentMainOptions instance,
      SetupMainToolbar setupMainToolbar) {
    instance.setupMainToolbar = setupMainToolbar;
  }

  public static void injectPremiumExpirationDateGenerator(FragmentMainOptions instance,
      PremiumExpirationDateGenerator premiumExpirationDateGenerator) {
    instance.premiumExpirationDateGenerator = premiumExpirationDateGenerator;
  }

  public static void injectBrowserLauncher(FragmentMainOptions instance,
      BrowserLauncher browserLauncher) {
    instance.browserLauncher = browserLauncher;
  }

  public static void injectSessionManager(FragmentMainOptions instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAppInfo(FragmentMainOptions instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  /**
   * The GDPR-related objects are stored in three separate fields; none is derived from another
   * here.
   */
  public static void injectGetPersistedConsents(FragmentMainOptions instance,
      GetPersistedConsents getPersistedConsents) {
    instance.getPersistedConsents = getPersistedConsents;
  }

  public static void injectHandleGdprResults(FragmentMainOptions instance,
      HandleGdprResults handleGdprResults) {
    instance.handleGdprResults = handleGdprResults;
  }

  public static void injectGdprConsents(FragmentMainOptions instance, GdprConsents gdprConsents) {
    instance.gdprConsents = gdprConsents;
  }

  public static void injectWithPremiumFeatureEnabled(FragmentMainOptions instance,
      WithPremiumFeatureEnabled withPremiumFeatureEnabled) {
    instance.withPremiumFeatureEnabled = withPremiumFeatureEnabled;
  }

  public static void injectErrorToast(FragmentMainOptions instance, ErrorToast errorToast) {
    instance.errorToast = errorToast;
  }

  /**
   * The method and field say openNotificationSettings while the type is OpenNotificationsSettings;
   * both spellings are in use.
   */
  public static void injectOpenNotificationSettings(FragmentMainOptions instance,
      OpenNotificationsSettings openNotificationSettings) {
    instance.openNotificationSettings = openNotificationSettings;
  }

  public static void injectCoroutineDispatchers(FragmentMainOptions instance,
      CoroutineDispatchers coroutineDispatchers) {
    instance.coroutineDispatchers = coroutineDispatchers;
  }

  public static void injectGetFullUserName(FragmentMainOptions instance,
      GetFullUserName getFullUserName) {
    instance.getFullUserName = getFullUserName;
  }

  public static void injectGetProfile(FragmentMainOptions instance, GetProfile getProfile) {
    instance.getProfile = getProfile;
  }

  /**
   * The statistics pair is written the same way as for the other fragments in this package, each
   * into the target's own field.
   */
  public static void injectStatsService(FragmentMainOptions instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(FragmentMainOptions instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }

  public static void injectEventBinder(FragmentMainOptions instance, EventBinder eventBinder) {
    instance.eventBinder = eventBinder;
  }
}
