/*
 * Hilt base class for the invoice onboarding activity that injects its members and manages its
 * saved-state handles. The constructor registers a context-available listener, and when it fires
 * injectActivity runs once and casts generatedComponent() to the generated injector. The component
 * manager is created lazily, and a lock makes concurrent callers share one instance. After
 * super.onCreate, onCreate sets up the saved-state handle holder, but only when the Application is
 * itself a GeneratedComponentManager. onDestroy clears that holder.
 * getDefaultViewModelProviderFactory wraps the superclass factory through
 * DefaultViewModelFactories so that view models get Hilt's activity factory.
 */
package pl.wp.pocztao2.ui.activity.highlights.onboarding;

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

abstract class Hilt_InvoiceOnboardingDialogActivity extends ActivityBase implements GeneratedComponentManagerHolder {
  /**
   * volatile makes a manager published inside the synchronized block visible to threads that read
   * it on the unlocked fast path in componentManager().
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards injectActivity so that members are injected only once, even if the context-available
   * callback fires again.
   */
  public boolean injected = false;

  public Hilt_InvoiceOnboardingDialogActivity() {
    super();
    registerContextListener();
  }

  /**
   * Registered from the constructor, so the callback exists before any lifecycle method can
   * dispatch context availability.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid; a holder that is already
      // valid keeps the extras it has.
      if (savedStateHandleHolder.isInvalid()) {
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
    // Double-checked locking: the first null check avoids locking once the manager exists, and the
    // second stops two threads that both saw null from each creating one.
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
   * Factory method used by componentManager(); it runs at most once per activity because of the
   * double-checked creation.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      // The flag is set before inject is called, so a re-entrant call during injection does not
      // inject a second time.
      injected = true;
      ((InvoiceOnboardingDialogActivity_GeneratedInjector) generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has fired and injection is
    // done.
    initSavedStateHandles();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null when the Application is not a GeneratedComponentManager, so the null
    // check keeps onDestroy from failing in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
