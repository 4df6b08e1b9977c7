/*
 * Static setters that each write one dependency into a FragmentMailings field, with no checks and
 * no other side effects. The fragment must already exist, and the setters may run in any order.
 * Method names do not always match the fields they set.
 */
package pl.wp.pocztao2.ui.fragment.mailings;

import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.notifications.snackbars.SnackbarProviderFactory;
import pl.wp.pocztao2.ui.utils.BrowserUriHandler;
import pl.wp.pocztao2.ui.utils.SetupMainToolbar;
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator;
import pl.wp.ui_shared.theme.GetBrandColors;

public abstract class FragmentMailings_MembersInjector {
  public static void injectBrowserUriHandler(FragmentMailings fragmentMailings,
      BrowserUriHandler browserUriHandler) {
    // Overwrites any earlier value, and a null argument is stored as is.
    fragmentMailings.browserUriHandler = browserUriHandler;
  }

  public static void injectBrandColors(FragmentMailings fragmentMailings, GetBrandColors brandColors
      ) {
    // The method is named injectBrandColors but writes the getBrandColors field; search by the
    // field name when tracing where the colours come from.
    fragmentMailings.getBrandColors = brandColors;
  }

  public static void injectIncomingDateTextGenerator(FragmentMailings fragmentMailings,
      IncomingDateTextGenerator incomingDateTextGenerator) {
    fragmentMailings.incomingDateTextGenerator = incomingDateTextGenerator;
  }

  public static void injectSetupMainToolbar(FragmentMailings fragmentMailings,
      SetupMainToolbar setupMainToolbar) {
    fragmentMailings.setupMainToolbar = setupMainToolbar;
  }

  public static void injectSnackbarProviderFactory(FragmentMailings fragmentMailings,
      SnackbarProviderFactory snackbarProviderFactory) {
    fragmentMailings.snackbarProviderFactory = snackbarProviderFactory;
  }

  public static void injectStatsService(FragmentMailings fragmentMailings,
      StatsService statsService) {
    // The two statistics services are set separately, so setting one leaves the other untouched.
    fragmentMailings.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(FragmentMailings fragmentMailings,
      TimeRelatedStatsService timeRelatedStatsService) {
    fragmentMailings.timeRelatedStatsService = timeRelatedStatsService;
  }
}
