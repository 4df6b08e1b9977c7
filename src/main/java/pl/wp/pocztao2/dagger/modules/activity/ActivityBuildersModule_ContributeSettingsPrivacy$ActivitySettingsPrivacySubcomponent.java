/*
 * Declares the subcomponent that injects ActivitySettingsPrivacy, with a Factory interface
 * producing an AndroidInjector for that activity.
 */
package pl.wp.pocztao2.dagger.modules.activity;

import dagger.android.AndroidInjector;

import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsPrivacy;

public interface
ActivityBuildersModule_ContributeSettingsPrivacy$ActivitySettingsPrivacySubcomponent extends
    AndroidInjector<ActivitySettingsPrivacy> {
  interface Factory extends AndroidInjector.Factory<ActivitySettingsPrivacy> {
  }
}
