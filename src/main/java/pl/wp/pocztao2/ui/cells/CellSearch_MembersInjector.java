/*
 * Hands a CellSearch its incoming-date text generator by assigning the passed object directly to
 * its field.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator;

public final class CellSearch_MembersInjector {
  public static void injectIncomingDateTextGenerator(CellSearch instance,
      IncomingDateTextGenerator incomingDateTextGenerator) {
    instance.incomingDateTextGenerator = incomingDateTextGenerator;
  }
}
