/*
 * Hilt base class for FragmentAttachmentsList, sitting between it and FragmentBaseNavigationList.
 * Attaching wraps the host context, creates the FragmentComponentManager on first use, and runs
 * the one-time injection that fills the fragment's injected fields before its onCreate reads them.
 * getContext and onGetLayoutInflater return the wrapped context, so views and lookups see the
 * fragment's component.
 */
package pl.wp.pocztao2.ui.fragment.vcard;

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

abstract class Hilt_FragmentAttachmentsList extends FragmentBaseNavigationList implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Read without the lock on the fast path; volatile ensures that a manager published by another
   * thread is seen fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_FragmentAttachmentsList() {
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Created once per instance; the flag from FragmentGetContextFix decides what getContext
      // returns after detach.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // With no base context, as after detach, this returns null unless the fix is disabled, in
    // which case the cached wrapper keeps being returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Guards against reattaching to a different activity, since a wrapper made for an earlier
    // activity would hand out that old activity's component.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  public void inject() {
    // Reached from both onAttach overloads during one attach; the flag ensures the component
    // injects only once per instance.
    if (!injected) {
      injected = true;
      ((FragmentAttachmentsList_GeneratedInjector) generatedComponent()).injectFragmentAttachmentsList(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a wrapper bound to this fragment, so they can reach
    // its Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
