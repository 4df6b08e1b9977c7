package pl.wp.pocztao2.ui.fragment.login;

/**
 * Implemented by the component that injects FragmentLoginV2; Hilt_FragmentLoginV2 casts that component to this type.
 */
public interface FragmentLoginV2_GeneratedInjector {
  void inject(FragmentLoginV2 fragmentLoginV2);
}
