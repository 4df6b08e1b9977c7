/*
 * Adds Hilt dependency injection to the options screen fragment on top of FragmentBaseNavigation.
 * The first attach wraps the host context and reads the get-context flag. A component manager is
 * created on demand, and FragmentMainOptions members are injected through that component. The
 * wrapped context is then returned by getContext() and used by the layout inflater and the
 * ViewModel factory. Both attach overloads run the same ensure-then-inject steps, and each step
 * guards against repeating itself.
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

public abstract class Hilt_FragmentMainOptions extends FragmentBaseNavigation implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Read once, together with the wrapper; it decides whether getContext() may still return the
     * wrapper after the raw context has become null.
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
        // Two null checks: the outer one skips locking once the manager is set, and the inner one
        // runs under componentLock so only one manager is ever stored.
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
        // A mismatch means a second attach came from a different activity than the one the stored
        // wrapper wraps; the first attach has no wrapper and passes.
        if (!(attachedWrapper == null || FragmentComponentManager.findActivity(attachedWrapper) == activity)) {
            sameContext = false;
        }
        // Throws IllegalStateException on a mismatch, so the old wrapper and its component are not
        // reused with a new host.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        // Runs only while no wrapper exists, so later attaches keep the first wrapper; the
        // activity check in onAttach depends on that.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Marked before the call, so nested or repeated calls skip injection; the casts assume
            // this object is a FragmentMainOptions and the component implements its injector.
            this.injected = true;
            ((FragmentMainOptions_GeneratedInjector) generatedComponent()).injectFragmentMainOptions((FragmentMainOptions) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt, which uses it as the delegate when building view
        // models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
