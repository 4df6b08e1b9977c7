/*
 * Fills a CellElementImage's image-loading exception factory and user agent generator by direct
 * field assignment. The two static methods are independent, so they may run in either order.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.api.helpers.UserAgentGenerator;
import pl.wp.pocztao2.utils.image.ImageLoadingExceptionFactory;

public final class CellElementImage_MembersInjector {
  public static void injectImageLoadingExceptionFactory(CellElementImage instance,
      ImageLoadingExceptionFactory imageLoadingExceptionFactory) {
    instance.imageLoadingExceptionFactory = imageLoadingExceptionFactory;
  }

  public static void injectUserAgentGenerator(CellElementImage instance,
      UserAgentGenerator userAgentGenerator) {
    instance.userAgentGenerator = userAgentGenerator;
  }
}
