/*
 * Static setters that fill five dependency fields of ActivitySettingsBinders, from the browser URI
 * handler to the two stats services, each by a plain assignment on the given instance. No value is
 * checked, so a null argument is stored and only fails when the activity uses it.
 */
package pl.wp.pocztao2.ui.activity.settings;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;
import pl.wp.pocztao2.ui.utils.BrowserUriHandler;
import pl.wp.ui_shared.theme.GetBrandColors;

/**
 * The class has no fields, so the setters can be called in any order.
 */
public abstract class ActivitySettingsBinders_MembersInjector {
  public static void injectBrowserUriHandler(ActivitySettingsBinders instance,
      BrowserUriHandler browserUriHandler) {
    instance.browserUriHandler = browserUriHandler;
  }

  public static void injectErrorToast(ActivitySettingsBinders instance, ErrorToast errorToast) {
    instance.errorToast = errorToast;
  }

  public static void injectGetBrandColors(ActivitySettingsBinders instance,
      GetBrandColors getBrandColors) {
    instance.getBrandColors = getBrandColors;
  }

  public static void injectStatsService(ActivitySettingsBinders instance,
      StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(ActivitySettingsBinders instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
