/*
 * Adds Hilt dependency injection to the tools screen fragment, which extends
 * FragmentBaseNavigation. The attach callbacks first ensure a single context wrapper and then
 * inject FragmentMainTools. Injection uses a component obtained from a manager that is created
 * lazily behind double-checked locking. getContext(), inflation and the default ViewModel factory
 * afterwards all work through that wrapper or component. The stored wrapper makes a later attach
 * from a different activity fail fast instead of continuing with the old context.
 */
package pl.wp.pocztao2.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import pl.wp.pocztao2.ui.fragment.base.FragmentBaseNavigation;

public abstract class Hilt_FragmentMainTools extends FragmentBaseNavigation implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Taken from the raw context when the wrapper is made; true lets getContext() keep returning
     * the wrapper after the raw context is gone.
     */
    public boolean contextFixDisabled;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Only the first caller inside componentLock builds the manager; later callers return the
        // volatile field without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper attachedWrapper = this.contextWrapper;
        // A non-null wrapper whose activity differs from the one now attaching marks this as a
        // re-attach to a new host.
        if (!(attachedWrapper == null || FragmentComponentManager.findActivity(attachedWrapper) == activity)) {
            sameContext = false;
        }
        // Throws IllegalStateException in that case, before ensureContext() and inject() could run
        // against the wrong context.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        // The null guard keeps the first wrapper and flag for later calls, which the activity
        // check above needs.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Set before injecting, so repeat and reentrant calls skip; the casts assume a
        // FragmentMainTools and a component implementing its injector.
        if (!this.injected) {
            this.injected = true;
            ((FragmentMainTools_GeneratedInjector) generatedComponent()).injectFragmentMainTools((FragmentMainTools) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null once detached unless the flag is true; the wrapper is created on demand before it
        // is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory and delegates to it, so view models for this fragment can
        // come from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
