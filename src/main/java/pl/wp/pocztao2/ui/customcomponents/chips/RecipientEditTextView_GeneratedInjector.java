package pl.wp.pocztao2.ui.customcomponents.chips;

/**
 * Implemented by the generated view component; inject() casts that component to this type.
 */
public interface RecipientEditTextView_GeneratedInjector {
  void injectRecipientEditTextView(RecipientEditTextView recipientEditTextView);
}
