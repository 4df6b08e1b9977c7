/*
 * Static setters that write five dependencies into the fields of a FragmentMainPremium instance,
 * one field per method. None of them checks for null, so a null argument is stored as is.
 */
package pl.wp.pocztao2.ui.fragment;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast;
import pl.wp.pocztao2.ui.utils.SetupMainToolbar;
import pl.wp.ui_shared.theme.GetBrandColors;

public abstract class FragmentMainPremium_MembersInjector {
  public static void injectStatsService(FragmentMainPremium instance, StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(FragmentMainPremium instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }

  public static void injectInfoToast(FragmentMainPremium instance, InfoToast infoToast) {
    instance.infoToast = infoToast;
  }

  public static void injectSetupMainToolbar(FragmentMainPremium instance,
      SetupMainToolbar setupMainToolbar) {
    instance.setupMainToolbar = setupMainToolbar;
  }

  /**
   * The argument brandColors is stored in the field getBrandColors.
   */
  public static void injectBrandColors(FragmentMainPremium instance, GetBrandColors brandColors) {
    instance.getBrandColors = brandColors;
  }
}
