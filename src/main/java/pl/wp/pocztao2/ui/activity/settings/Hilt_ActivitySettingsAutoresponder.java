/*
 * Package-private Hilt base for the autoresponder settings activity on top of ActivityBase.
 * Injection is started by a context listener registered in the constructor, the saved-state holder
 * is set up after super.onCreate and cleared after super.onDestroy, and a single lazily created
 * component manager supplies the component for all of these.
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

abstract class Hilt_ActivitySettingsAutoresponder extends ActivityBase implements GeneratedComponentManagerHolder {
  /**
   * Null unless the application is a GeneratedComponentManager; onDestroy skips clearing in that
   * case.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile so a manager written inside the lock is fully visible to threads that read it without
   * locking.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ActivitySettingsAutoresponder() {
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
        // Extras are handed over only while the holder is invalid, so a holder that is already
        // prepared keeps what it has.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The only place a manager is built; componentManager() calls it at most once per instance, and
   * a subclass may override it.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag goes up first; the cast then needs the component to implement
      // ActivitySettingsAutoresponder_GeneratedInjector, or a ClassCastException is thrown.
      injected = true;
      ((ActivitySettingsAutoresponder_GeneratedInjector) generatedComponent()).injectActivitySettingsAutoresponder(UnsafeCasts.unsafeCast(this));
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
