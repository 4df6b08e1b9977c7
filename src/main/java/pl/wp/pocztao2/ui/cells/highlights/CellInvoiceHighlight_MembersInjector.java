/*
 * Writes the passed StatsSender into a CellInvoiceHighlight's field, which is named stats rather
 * than statsSender.
 */
package pl.wp.pocztao2.ui.cells.highlights;

import pl.wp.pocztao2.statistics.StatsSender;

public final class CellInvoiceHighlight_MembersInjector {
  public static void injectStatsSender(CellInvoiceHighlight instance, StatsSender statsSender) {
    instance.stats = statsSender;
  }
}
