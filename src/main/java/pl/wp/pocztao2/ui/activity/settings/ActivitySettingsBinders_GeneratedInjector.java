/*
 * Declares the single method through which an ActivitySettingsBinders receives its injected
 * members.
 */
package pl.wp.pocztao2.ui.activity.settings;

public interface ActivitySettingsBinders_GeneratedInjector {
  void injectActivitySettingsBinders(ActivitySettingsBinders activitySettingsBinders);
}
