/*
 * Wires dependency injection into ActivityMain on top of ActivityBase. The constructor registers a
 * context-available listener, and when it fires, injectMembers fetches the activity component
 * through the lazily created ActivityComponentManager and injects the activity once. onCreate then
 * binds the component's SavedStateHandleHolder, and onDestroy clears it. The default ViewModel
 * factory is wrapped so that Hilt-provided ViewModels can be created.
 */
package pl.wp.pocztao2.ui.activity;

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

public abstract class Hilt_ActivityMain extends ActivityBase implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that, in the double-checked test in componentManager, a thread that
     * sees a non-null value also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before inject runs, so a repeated context callback cannot inject the fields
     * twice.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Public and not final, so a subclass can supply a different manager; componentManager calls
     * this at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first null test avoids taking the lock once the manager exists. The second, inside
        // the lock, keeps two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public final void initSavedStateHandleHolder() {
        // The holder is bound only when the Application takes part in Hilt's component setup;
        // otherwise savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder still lacks creation extras, so it is given the activity's default
            // ViewModel creation extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public Hilt_ActivityMain() {
        // Registering here, before onCreate, means ComponentActivity fires the listener during its
        // own onCreate, so the injected fields are set before subclass code runs after
        // super.onCreate.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ActivityMain.this.injectMembers();
            }
        });
    }

    public void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityMain_GeneratedInjector) generatedComponent()).inject((ActivityMain) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, by which point the context listener has already injected
        // the fields and the component exists.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is copied to a local first; the null test covers the case where
        // initSavedStateHandleHolder never bound a holder.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for ViewModels that Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
