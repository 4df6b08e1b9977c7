/*
 * Adds Hilt dependency injection to the premium screen fragment, on top of FragmentBaseNavigation.
 * Attaching creates one context wrapper tied to this fragment and then injects FragmentMainPremium
 * through the component. That component comes from a manager created lazily and at most once.
 * getContext(), onGetLayoutInflater and the default ViewModel factory then all go through that
 * wrapper or component. The stored wrapper also lets a second attach be checked against the
 * original activity.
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

public abstract class Hilt_FragmentMainPremium extends FragmentBaseNavigation implements GeneratedComponentManagerHolder {
    /**
     * Set on the first attach and kept for the fragment's life; it is both what getContext()
     * returns and the record of the original host.
     */
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * Read without the lock in componentManager(); volatile makes the write done under
     * componentLock visible there.
     */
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
        // If two threads both find null, only the one that takes componentLock first creates the
        // manager; the other sees it on the inner check.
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
        // True only when a wrapper already exists and findActivity on it yields a different
        // activity than the one passed in.
        if (!(attachedWrapper == null || FragmentComponentManager.findActivity(attachedWrapper) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        // Guarded by the null check, so both onAttach overloads can call it and only the first
        // call creates the wrapper and reads the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set first so that the second pass from the paired onAttach calls does nothing; the
            // casts expect a FragmentMainPremium and a component that implements its injector.
            this.injected = true;
            ((FragmentMainPremium_GeneratedInjector) generatedComponent()).injectFragmentMainPremium((FragmentMainPremium) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null after detach while the flag is false; otherwise the existing wrapper is
        // returned, and one is created if it is missing.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views see the fragment-aware wrapper, not the inflater's
        // own context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
