/*
 * Hilt_ActivityMessage casts its component to this before injecting.
 */
package pl.wp.pocztao2.ui.activity.message;

public interface ActivityMessage_GeneratedInjector {
  void inject(ActivityMessage activityMessage);
}
