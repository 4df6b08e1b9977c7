/*
 * Static setters that put the DAO and the statistics sender into ActivityPayment's public fields,
 * which the activity uses for payment requests and page-load events.
 */
package pl.wp.pocztao2.ui.activity.highlights;

import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao;
import pl.wp.pocztao2.statistics.StatsSender;

public abstract class ActivityPayment_MembersInjector {
  public static void injectHighlightsDao(ActivityPayment instance, HighlightsDao highlightsDao) {
    instance.highlightsDao = highlightsDao;
  }

  public static void injectStatsSender(ActivityPayment instance, StatsSender statsSender) {
    instance.statsSender = statsSender;
  }
}
