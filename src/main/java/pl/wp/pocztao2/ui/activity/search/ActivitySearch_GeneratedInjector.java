/*
 * Declares the single method through which an ActivitySearch receives its injected members.
 */
package pl.wp.pocztao2.ui.activity.search;

public interface ActivitySearch_GeneratedInjector {
  void injectActivitySearch(ActivitySearch activitySearch);
}
