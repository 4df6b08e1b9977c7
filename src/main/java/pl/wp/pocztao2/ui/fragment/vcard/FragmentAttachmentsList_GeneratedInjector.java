/*
 * Hilt entry point through which the component injects FragmentAttachmentsList.
 */
package pl.wp.pocztao2.ui.fragment.vcard;

public interface FragmentAttachmentsList_GeneratedInjector {
  void injectFragmentAttachmentsList(FragmentAttachmentsList fragmentAttachmentsList);
}
