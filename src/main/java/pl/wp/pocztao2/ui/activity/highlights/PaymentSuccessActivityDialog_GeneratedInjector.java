package pl.wp.pocztao2.ui.activity.highlights;

/**
 * Implemented by the component that injects PaymentSuccessActivityDialog; Hilt_PaymentSuccessActivityDialog casts that component to this type.
 */
public interface PaymentSuccessActivityDialog_GeneratedInjector {
  void inject(PaymentSuccessActivityDialog paymentSuccessActivityDialog);
}
