package pl.wp.pocztao2.ui.customcomponents.spinner;

/**
 * Implemented by the generated view component; inject() casts that component to this type.
 */
public interface DialogSpinner_GeneratedInjector {
  void injectDialogSpinner(DialogSpinner dialogSpinner);
}
