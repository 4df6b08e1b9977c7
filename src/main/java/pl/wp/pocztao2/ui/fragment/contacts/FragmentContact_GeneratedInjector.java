/*
 * Lets Hilt_FragmentContact inject a FragmentContact's dependencies through its component.
 */
package pl.wp.pocztao2.ui.fragment.contacts;

public interface FragmentContact_GeneratedInjector {
  void injectFragmentContact(FragmentContact fragmentContact);
}
