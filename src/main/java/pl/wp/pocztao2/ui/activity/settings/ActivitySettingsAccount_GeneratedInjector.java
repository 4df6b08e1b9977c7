package pl.wp.pocztao2.ui.activity.settings;

/**
 * Implemented by the component that injects ActivitySettingsAccount; Hilt_ActivitySettingsAccount casts that component to this type.
 */
public interface ActivitySettingsAccount_GeneratedInjector {
  void injectActivitySettingsAccount(ActivitySettingsAccount activitySettingsAccount);
}
