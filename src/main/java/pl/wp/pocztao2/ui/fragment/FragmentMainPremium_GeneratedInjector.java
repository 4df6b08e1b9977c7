package pl.wp.pocztao2.ui.fragment;

/**
 * Implemented by the component that injects FragmentMainPremium; Hilt_FragmentMainPremium casts that component to this type.
 */
public interface FragmentMainPremium_GeneratedInjector {
  void injectFragmentMainPremium(FragmentMainPremium fragmentMainPremium);
}
