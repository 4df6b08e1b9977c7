package pl.wp.pocztao2.ui.fragment.message;

/**
 * Implemented by the component that injects FragmentMessage; Hilt_FragmentMessage casts that component to this type.
 */
public interface FragmentMessage_GeneratedInjector {
  void inject(FragmentMessage fragmentMessage);
}
