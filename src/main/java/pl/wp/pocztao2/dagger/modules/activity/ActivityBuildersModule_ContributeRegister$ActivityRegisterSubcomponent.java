/*
 * Dagger Android subcomponent injecting ActivityRegister; its nested Factory yields the injector
 * for a given activity.
 */
package pl.wp.pocztao2.dagger.modules.activity;

import dagger.android.AndroidInjector;

import pl.wp.pocztao2.ui.activity.login.ActivityRegister;

public interface
ActivityBuildersModule_ContributeRegister$ActivityRegisterSubcomponent extends
    AndroidInjector<ActivityRegister> {
  interface Factory extends AndroidInjector.Factory<ActivityRegister> {
  }
}
