/*
 * Holds one static setter per dependency of FragmentLightboxItem. Each setter only assigns the
 * given object to the matching public field of the passed instance, with no checks or extra logic.
 * These are the fields that the fragment's download, image loading, logout, event and connectivity
 * code reads after attachment.
 */
package pl.wp.pocztao2.ui.fragment.lightbox;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.ui.customcomponents.LogoutService;
import pl.wp.pocztao2.utils.image.ImageLoader;

public abstract class FragmentLightboxItem_MembersInjector {
  public static void injectDownloadsDao(FragmentLightboxItem instance, IDownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }

  public static void injectImageLoader(FragmentLightboxItem instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLogoutService(FragmentLightboxItem instance, LogoutService logoutService) {
    instance.logoutService = logoutService;
  }

  public static void injectEventManager(FragmentLightboxItem instance, IEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectConnection(FragmentLightboxItem instance, Connection connection) {
    instance.connection = connection;
  }
}
