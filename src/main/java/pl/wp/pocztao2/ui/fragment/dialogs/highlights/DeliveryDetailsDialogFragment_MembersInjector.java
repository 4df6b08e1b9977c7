/*
 * Static setters that assign each injected dependency to its public field on the fragment; the
 * three are independent, can run in any order, and each simply overwrites its field.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights;

import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.utils.image.ImageLoader;

public final class DeliveryDetailsDialogFragment_MembersInjector {

  public static void injectMapFragmentCreator(
      DeliveryDetailsDialogFragment instance,
      DeliveryDetailsMapFragmentCreator mapFragmentCreator) {
    instance.mapFragmentCreator = mapFragmentCreator;
  }

  public static void injectImageLoader(
      DeliveryDetailsDialogFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectStatsSender(
      DeliveryDetailsDialogFragment instance,
      StatsSender statsSender) {
    instance.statsSender = statsSender;
  }
}
