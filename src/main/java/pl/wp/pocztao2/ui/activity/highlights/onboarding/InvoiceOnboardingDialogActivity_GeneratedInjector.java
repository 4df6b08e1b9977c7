package pl.wp.pocztao2.ui.activity.highlights.onboarding;

/**
 * Implemented by the component that injects InvoiceOnboardingDialogActivity; Hilt_InvoiceOnboardingDialogActivity casts that component to this type.
 */
public interface InvoiceOnboardingDialogActivity_GeneratedInjector {
  void inject(InvoiceOnboardingDialogActivity invoiceOnboardingDialogActivity);
}
