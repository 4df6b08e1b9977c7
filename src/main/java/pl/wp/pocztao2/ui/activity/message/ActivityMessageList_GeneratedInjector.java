/*
 * Hilt_ActivityMessageList casts its component to this before injecting.
 */
package pl.wp.pocztao2.ui.activity.message;

public interface ActivityMessageList_GeneratedInjector {
  void inject(ActivityMessageList activityMessageList);
}
