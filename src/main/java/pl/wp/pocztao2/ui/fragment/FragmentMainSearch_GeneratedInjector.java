package pl.wp.pocztao2.ui.fragment;

/**
 * Implemented by the component that injects FragmentMainSearch; Hilt_FragmentMainSearch casts that component to this type.
 */
public interface FragmentMainSearch_GeneratedInjector {
  void injectFragmentMainSearch(FragmentMainSearch fragmentMainSearch);
}
