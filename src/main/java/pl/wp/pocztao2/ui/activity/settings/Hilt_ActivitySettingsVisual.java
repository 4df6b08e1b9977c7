/*
 * Hilt base for the visual settings activity, extending ComponentActivity directly. The
 * constructor's context listener injects the brand colour provider once through the injectVisual
 * hook; onCreate then readies the saved-state holder and onDestroy clears it, each after the super
 * call. A single component manager, built lazily under a lock, feeds injection and the holder.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivitySettingsVisual extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Null unless the application is a GeneratedComponentManager; onDestroy checks it before
   * clearing.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting so a repeated inject() call has no effect.
   */
  public boolean injected = false;

  public Hilt_ActivitySettingsVisual() {
    registerContextListener();
  }

  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The cast requires the component to implement ActivitySettingsVisual_GeneratedInjector, or
      // a ClassCastException is thrown.
      injected = true;
      ((ActivitySettingsVisual_GeneratedInjector) generatedComponent()).injectVisual(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

  @Override
  public final ActivityComponentManager componentManager() {
    // Unlocked check first for speed, then a second check under componentLock, so two threads
    // never both create a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
