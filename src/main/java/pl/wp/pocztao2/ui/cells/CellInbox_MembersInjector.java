/*
 * Gives a CellInbox its downloads DAO and incoming-date text generator by writing each passed
 * object straight into the matching field of the instance.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator;

public final class CellInbox_MembersInjector {
  public static void injectDownloadsDao(CellInbox instance, IDownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }

  public static void injectIncomingDateTextGenerator(CellInbox instance,
      IncomingDateTextGenerator incomingDateTextGenerator) {
    instance.incomingDateTextGenerator = incomingDateTextGenerator;
  }
}
