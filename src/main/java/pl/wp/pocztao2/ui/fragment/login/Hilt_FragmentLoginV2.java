/*
 * Injection layer for a subclass of FragmentLogin that declares its own wrapper, flag and injected
 * state, hiding any same-named fields it inherits. Each onAttach overload calls up the chain
 * first, then builds the wrapper and runs inject, which this class overrides. It declares no
 * component manager: inject casts itself to GeneratedComponentManagerHolder to reach the component
 * supplied higher in the hierarchy.
 */
package pl.wp.pocztao2.ui.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FragmentLoginV2 extends FragmentLogin {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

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
    // Fails if a wrapper already exists for a different activity, as happens when the fragment is
    // reattached to another activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper
        ) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a base context, null is returned unless the flag read in ensureContext is set.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Injects the fragment as FragmentLoginV2 through FragmentLoginV2_GeneratedInjector; the
   * injected flag set first makes later calls do nothing.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((FragmentLoginV2_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((FragmentLoginV2) UnsafeCasts.unsafeCast(this)));
    }
  }
}
