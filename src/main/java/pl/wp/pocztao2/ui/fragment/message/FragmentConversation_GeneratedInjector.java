/*
 * Injection entry point that fills a FragmentConversation's dependency fields.
 */
package pl.wp.pocztao2.ui.fragment.message;

public interface FragmentConversation_GeneratedInjector {
  void inject(FragmentConversation fragmentConversation);
}
