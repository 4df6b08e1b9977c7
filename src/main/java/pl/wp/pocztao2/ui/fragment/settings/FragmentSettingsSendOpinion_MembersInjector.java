/*
 * Static setters that a dependency injection component calls to fill the four public dependency
 * fields of FragmentSettingsSendOpinion, one method per field, each assigning its argument
 * directly with no null check.
 */
package pl.wp.pocztao2.ui.fragment.settings;

import pl.wp.data.system.UserAgent;
import pl.wp.domain.system.device.AppInfo;
import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.SessionManager;

public abstract class FragmentSettingsSendOpinion_MembersInjector {
  public static void injectUserAgent(FragmentSettingsSendOpinion instance, UserAgent userAgent) {
    instance.userAgent = userAgent;
  }

  public static void injectSessionManager(FragmentSettingsSendOpinion instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectConnection(FragmentSettingsSendOpinion instance, Connection connection) {
    instance.connection = connection;
  }

  public static void injectAppInfo(FragmentSettingsSendOpinion instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }
}
