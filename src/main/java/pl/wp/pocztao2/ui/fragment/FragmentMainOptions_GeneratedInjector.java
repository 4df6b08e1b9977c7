package pl.wp.pocztao2.ui.fragment;

/**
 * Implemented by the component that injects FragmentMainOptions; Hilt_FragmentMainOptions casts that component to this type.
 */
public interface FragmentMainOptions_GeneratedInjector {
  void injectFragmentMainOptions(FragmentMainOptions fragmentMainOptions);
}
