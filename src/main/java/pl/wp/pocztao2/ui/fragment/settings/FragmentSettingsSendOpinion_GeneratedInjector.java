package pl.wp.pocztao2.ui.fragment.settings;

/**
 * Implemented by the component that injects FragmentSettingsSendOpinion; Hilt_FragmentSettingsSendOpinion casts that component to this type.
 */
public interface FragmentSettingsSendOpinion_GeneratedInjector {
  void injectFragmentSettingsSendOpinion(FragmentSettingsSendOpinion fragmentSettingsSendOpinion);
}
