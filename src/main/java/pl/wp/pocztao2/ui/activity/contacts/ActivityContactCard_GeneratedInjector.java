/*
 * Single-method contract that Hilt_ActivityContactCard casts its activity component to; its inject
 * call fills ActivityContactCard's fields.
 */
package pl.wp.pocztao2.ui.activity.contacts;

public interface ActivityContactCard_GeneratedInjector {
  void inject(ActivityContactCard activityContactCard);
}
