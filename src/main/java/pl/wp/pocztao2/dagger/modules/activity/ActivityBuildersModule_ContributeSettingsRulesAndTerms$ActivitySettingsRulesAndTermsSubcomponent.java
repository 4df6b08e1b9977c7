/*
 * Declares the Dagger Android subcomponent for ActivitySettingsRulesAndTerms, whose nested Factory
 * creates the AndroidInjector used to inject that activity.
 */
package pl.wp.pocztao2.dagger.modules.activity;

import dagger.android.AndroidInjector;

import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsRulesAndTerms;

public interface
ActivityBuildersModule_ContributeSettingsRulesAndTerms$ActivitySettingsRulesAndTermsSubcomponent extends
    AndroidInjector<ActivitySettingsRulesAndTerms> {
  interface Factory extends AndroidInjector.Factory<ActivitySettingsRulesAndTerms> {
  }
}
