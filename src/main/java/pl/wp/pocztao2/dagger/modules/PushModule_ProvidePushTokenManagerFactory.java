/*
 * Supplies PushTokenManager by calling the provider method on the held PushModule instance, then
 * null-checking the result.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.push.registration.PushTokenManager;

public final class PushModule_ProvidePushTokenManagerFactory implements Factory<PushTokenManager> {
  /**
   * The module is fixed at construction, so every get calls the same module object.
   */
  private final PushModule module;

  public PushModule_ProvidePushTokenManagerFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public PushTokenManager get() {
    return proxyProvidePushTokenManager(module);
  }

  public static PushTokenManager proxyProvidePushTokenManager(PushModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePushTokenManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
