package pl.wp.pocztao2.ui.fragment;

/**
 * Implemented by the component that injects FragmentMainTools; Hilt_FragmentMainTools casts that component to this type.
 */
public interface FragmentMainTools_GeneratedInjector {
  void injectFragmentMainTools(FragmentMainTools fragmentMainTools);
}
