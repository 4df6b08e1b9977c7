package pl.wp.pocztao2.ui.fragment.lightbox;

/**
 * Implemented by the component that injects FragmentLightboxItem; Hilt_FragmentLightboxItem casts that component to this type.
 */
public interface FragmentLightboxItem_GeneratedInjector {
  void injectFragmentLightboxItem(FragmentLightboxItem fragmentLightboxItem);
}
