/*
 * Declares the Dagger Android subcomponent that injects ActivityRecoverPassword, with a nested
 * Factory that creates the injector for an activity instance.
 */
package pl.wp.pocztao2.dagger.modules.activity;

import dagger.android.AndroidInjector;

import pl.wp.pocztao2.ui.activity.login.ActivityRecoverPassword;

public interface
ActivityBuildersModule_ContributeRecoverPassword$ActivityRecoverPasswordSubcomponent extends
    AndroidInjector<ActivityRecoverPassword> {
  interface Factory extends AndroidInjector.Factory<ActivityRecoverPassword> {
  }
}
