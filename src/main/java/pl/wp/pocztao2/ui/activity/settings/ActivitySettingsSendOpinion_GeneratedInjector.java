package pl.wp.pocztao2.ui.activity.settings;

/**
 * Implemented by the component that injects ActivitySettingsSendOpinion; Hilt_ActivitySettingsSendOpinion casts that component to this type.
 */
public interface ActivitySettingsSendOpinion_GeneratedInjector {
  void injectActivitySettingsSendOpinion(ActivitySettingsSendOpinion activitySettingsSendOpinion);
}
