package pl.wp.pocztao2.ui.activity.highlights;

/**
 * Implemented by the component that injects ActivityPayment; Hilt_ActivityPayment casts that component to this type.
 */
public interface ActivityPayment_GeneratedInjector {
  void inject(ActivityPayment activityPayment);
}
