/*
 * Assigns a NativeLinkDetailsFragment's browser launcher and error toast by writing each passed
 * value straight into its field, overwriting whatever was there.
 */
package pl.wp.pocztao2.ui.adverts;

import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;
import pl.wp.pocztao2.utils.launcher.BrowserLauncher;

public final class NativeLinkDetailsFragment_MembersInjector {
  public static void injectBrowserLauncher(NativeLinkDetailsFragment instance,
      BrowserLauncher browserLauncher) {
    instance.browserLauncher = browserLauncher;
  }

  public static void injectErrorToast(NativeLinkDetailsFragment instance, ErrorToast errorToast) {
    instance.errorToast = errorToast;
  }
}
