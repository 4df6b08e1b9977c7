package pl.wp.pocztao2.ui.activity.login;

/**
 * Implemented by the component that injects ActivityLogin; Hilt_ActivityLogin casts that component to this type.
 */
public interface ActivityLogin_GeneratedInjector {
  void inject(ActivityLogin activityLogin);
}
