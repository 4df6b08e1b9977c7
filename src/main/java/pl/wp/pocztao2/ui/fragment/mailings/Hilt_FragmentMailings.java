/*
 * Injection base for the mailings fragment, sitting between it and FragmentBaseNavigation.
 * Attaching wraps the base context once, then injects through a component taken from a lazily
 * built FragmentComponentManager and cast to FragmentMailings_GeneratedInjector. The wrapper, the
 * context flag and the injected flag are per-instance state shared by onAttach, getContext and
 * inject. Wrapped contexts also reach the layout inflater and, through DefaultViewModelFactories,
 * the view-model factory.
 */
package pl.wp.pocztao2.ui.fragment.mailings;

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

public abstract class Hilt_FragmentMailings extends FragmentBaseNavigation implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards against reattaching to a different activity: once a wrapper exists, its activity must
    // match the argument.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper
        ) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // The wrapper is made from the context as it is at first use, and later calls keep returning
      // this same object.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when detached unless the flag is set, in which case the wrapper is still handed
    // out.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory from the superclass so view models can be built through the
    // injection component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazy creation under componentLock; the volatile field makes a manager published by one
    // thread visible to others without locking.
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
   * Creates the component manager. This method can be overridden to provide a custom component
   * manager.
   */
  public FragmentComponentManager createComponentManager() {
    // Subclasses may return their own manager; componentManager calls this at most once per
    // instance.
    return new FragmentComponentManager(this);
  }

  public void inject() {
    // Injection happens once per instance, so attaching again does not reset fields already set.
    if (!injected) {
      injected = true;
      ((FragmentMailings_GeneratedInjector) generatedComponent()).inject(((FragmentMailings) UnsafeCasts.unsafeCast(this)));
    }
  }
}
