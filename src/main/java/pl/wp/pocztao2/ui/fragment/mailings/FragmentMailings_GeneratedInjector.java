/*
 * Injection entry point; Hilt_FragmentMailings.inject casts its component to this type.
 */
package pl.wp.pocztao2.ui.fragment.mailings;

public interface FragmentMailings_GeneratedInjector {
  void inject(FragmentMailings fragmentMailings);
}
