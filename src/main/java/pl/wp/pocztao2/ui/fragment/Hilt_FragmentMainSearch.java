/*
 * Adds Hilt dependency injection to the search fragment, a package-private layer above
 * FragmentBaseNavigationList. On attach it wraps the host context once, reads the get-context flag
 * and injects FragmentMainSearch through a lazily created component. getContext() returns the
 * wrapper, or null after detach unless the flag says otherwise. Inflation and the default
 * ViewModel factory reuse the same wrapper or component. ensureContext() is public final here, so
 * other code may call it, and it has no effect once the wrapper exists.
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

import pl.wp.pocztao2.ui.fragment.base.FragmentBaseNavigationList;

abstract class Hilt_FragmentMainSearch extends FragmentBaseNavigationList implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * Created lazily in componentManager(); volatile so readers outside componentLock see the
     * fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Guards against double injection; androidx's onAttach(Context) forwards to
     * onAttach(Activity), so inject() is reached twice on one attach.
     */
    public boolean injected = false;

    public Hilt_FragmentMainSearch() {}

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids the lock after the first call; the inner one keeps two racing
        // threads from each storing a separate manager.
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
        // Passes on a first attach (no wrapper) or a repeat attach to the same activity; only a
        // changed host makes sameContext false.
        if (!(attachedWrapper == null || FragmentComponentManager.findActivity(attachedWrapper) == activity)) {
            sameContext = false;
        }
        // A false state throws IllegalStateException, stopping a retained fragment from reusing a
        // wrapper bound to its old activity.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public final void ensureContext() {
        // Only the first call creates the wrapper and reads the flag; because it is public,
        // callers should not expect it to refresh a stale wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, with it true the stored wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set first, so reentrant calls return; the casts need this object to be a
            // FragmentMainSearch and the component to implement its injector.
            this.injected = true;
            ((FragmentMainSearch_GeneratedInjector) generatedComponent()).injectFragmentMainSearch((FragmentMainSearch) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Uses a wrapper of the inflater itself as the new inflater's context, so inflated views
        // can reach the fragment component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
