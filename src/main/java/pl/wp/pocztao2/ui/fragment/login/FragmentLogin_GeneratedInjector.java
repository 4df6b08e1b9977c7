package pl.wp.pocztao2.ui.fragment.login;

/**
 * Implemented by the component that injects FragmentLogin; Hilt_FragmentLogin casts that component to this type.
 */
public interface FragmentLogin_GeneratedInjector {
  void inject(FragmentLogin fragmentLogin);
}
