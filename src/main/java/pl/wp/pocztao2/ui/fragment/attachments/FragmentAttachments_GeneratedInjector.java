/*
 * Hilt entry point whose injectFragment fills a FragmentAttachments' injected fields.
 */
package pl.wp.pocztao2.ui.fragment.attachments;

public interface FragmentAttachments_GeneratedInjector {
  void injectFragment(FragmentAttachments fragment);
}
