/*
 * Wraps the lightbox activity with dependency injection and saved-state support tied to its
 * lifecycle. The constructor registers a context listener, and when a context is available
 * injectMembers injects this instance once through the component, cast to
 * ActivityLightbox_GeneratedInjector. componentManager creates the component manager lazily and
 * shares it with generatedComponent and initSavedStateHandle. onCreate fetches the saved-state
 * holder after the superclass has run, and onDestroy clears it.
 */
package pl.wp.pocztao2.ui.activity.lightbox;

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

abstract class Hilt_ActivityLightbox extends ActivityBase implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager sees a manager that another thread
     * has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injectMembers from injecting twice if the context-available callback fires again.
     */
    public boolean injected = false;
    /**
     * Stays null unless onCreate finds an application that implements GeneratedComponentManager,
     * which is why onDestroy checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ActivityLightbox() {
        super();
        // Registered in the constructor, before any context exists, so the listener is already in
        // place when the context becomes available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    private void initSavedStateHandle() {
        // Only an application implementing GeneratedComponentManager can back the component, and
        // any other application leaves the holder unset.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

            // Only a holder that reports itself invalid is given this activity's default ViewModel
            // creation extras.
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
        // Builds the library's activity ViewModel factory and passes the superclass factory to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the first read skips the lock once the manager exists, and the
        // second read, under componentManagerLock, makes sure two racing threads create only one
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectMembers() {
        if (!injected) {
            // The flag is set before the inject call, so a repeated callback returns early even if
            // that call has not finished or has failed.
            injected = true;
            ((ActivityLightbox_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, once the superclass has finished creating the activity.
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when initSavedStateHandle never assigned a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
