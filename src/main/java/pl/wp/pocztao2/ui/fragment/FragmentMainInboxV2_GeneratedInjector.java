package pl.wp.pocztao2.ui.fragment;

/** Injects dependencies into {@link FragmentMainInboxV2}. */
public interface FragmentMainInboxV2_GeneratedInjector {
  /**
   * Assigns every injected field of the given fragment.
   */
  void injectMembers(FragmentMainInboxV2 fragment);
}
