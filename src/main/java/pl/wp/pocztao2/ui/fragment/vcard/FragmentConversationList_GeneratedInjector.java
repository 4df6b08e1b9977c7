/*
 * Hilt entry point through which the component injects FragmentConversationList.
 */
package pl.wp.pocztao2.ui.fragment.vcard;

public interface FragmentConversationList_GeneratedInjector {
  void injectFragmentConversationList(FragmentConversationList fragmentConversationList);
}
