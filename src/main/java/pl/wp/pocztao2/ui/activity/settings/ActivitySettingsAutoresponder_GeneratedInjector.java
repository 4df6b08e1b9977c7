/*
 * Declares the single method through which an ActivitySettingsAutoresponder receives its injected
 * members.
 */
package pl.wp.pocztao2.ui.activity.settings;

public interface ActivitySettingsAutoresponder_GeneratedInjector {
  void injectActivitySettingsAutoresponder(ActivitySettingsAutoresponder activitySettingsAutoresponder);
}
