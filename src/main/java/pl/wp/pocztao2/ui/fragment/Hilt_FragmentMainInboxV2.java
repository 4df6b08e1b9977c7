/*
 * Adds Hilt dependency injection to the inbox fragment, sitting between it and FragmentMainInbox.
 * On attach, the host context is wrapped once and a fragment component manager is built lazily
 * under a lock. Members are then injected at most once through the component's injector. The same
 * wrapper then backs getContext(), layout inflation and the default ViewModel factory. The attach
 * callbacks run ensureContext() before inject(), so the wrapper exists before anything is
 * injected.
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

public abstract class Hilt_FragmentMainInboxV2 extends FragmentMainInbox implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * volatile, so a manager written inside the lock is visible to threads that read it without
     * locking in componentManager().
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
        // Double-checked locking: the unlocked check keeps repeat calls cheap, and the second
        // check inside the lock stops two threads that both saw null from building two managers.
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
        // Stays true on a first attach, when no wrapper exists yet, or when the wrapper leads back
        // to the same activity; a different activity means this instance outlived its host.
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper attachedWrapper = this.contextWrapper;
        if (!(attachedWrapper == null || FragmentComponentManager.findActivity(attachedWrapper) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a reentrant call returns at once; androidx's
            // onAttach(Context) also forwards to onAttach(Activity), so inject() can run twice per
            // attach.
            this.injected = true;
            ((FragmentMainInboxV2_GeneratedInjector) generatedComponent()).injectMembers((FragmentMainInboxV2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: once the raw context is null after detach, this returns null while the flag is
        // false; with the flag true the earlier wrapper is still handed out.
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
        // Rebuilds the inflater over a wrapper of itself, so views inflated here get a context
        // that reaches this fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
