/*
 * Supplies a DisposableLifecycleOwner for a FragmentActivity by delegating to the
 * ActivityScopeModule companion, and rejects a null result with a NullPointerException so that
 * injection sites never receive null.
 */
package pl.wp.pocztao2.hilt.modules;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner;

public abstract class ActivityScopeModule_Companion_ProvideActivityDisposableLifecycleOwnerFactory implements Factory<DisposableLifecycleOwner> {
  public static DisposableLifecycleOwner provideActivityDisposableLifecycleOwner(
      FragmentActivity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityScopeModule.Companion.provideActivityDisposableLifecycleOwner(activity));
  }
}
