/*
 * Gives a CellElementDeliveryHighlightDescription its image loader by assigning the passed object
 * directly to its field.
 */
package pl.wp.pocztao2.ui.cells.highlights;

import pl.wp.pocztao2.utils.image.ImageLoader;

public final class CellElementDeliveryHighlightDescription_MembersInjector {
  public static void injectImageLoader(CellElementDeliveryHighlightDescription instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
