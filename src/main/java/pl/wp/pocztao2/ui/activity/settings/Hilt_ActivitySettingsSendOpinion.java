/*
 * Package-private Hilt base for the contact form activity on top of ActivityBase. Its constructor
 * registers a listener that injects the statistics services once a context exists, which comes
 * before onPreNavigationSetup logs through them. onCreate and onDestroy set up and clear the
 * saved-state holder after their super calls, and one lazily created component manager serves all
 * of them.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import pl.wp.pocztao2.ui.activity.base.ActivityBase;

abstract class Hilt_ActivitySettingsSendOpinion extends ActivityBase implements GeneratedComponentManagerHolder {
  /**
   * Left null if the application is not a GeneratedComponentManager, which the null check in
   * onDestroy allows for.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Ensures the component call in inject() happens once per instance.
   */
  public boolean injected = false;

  public Hilt_ActivitySettingsSendOpinion() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Extras go only to an invalid holder, so one that is already prepared is not overwritten.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt ViewModels can be created and other types still reach
    // the original factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking with a volatile field; the synchronized block on componentLock runs
    // only while no manager exists yet.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ActivitySettingsSendOpinion_GeneratedInjector) generatedComponent()).injectActivitySettingsSendOpinion(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
