/*
 * Supplies NotificationBuffer by calling the provider method on a PushModule instance held by the
 * factory. A static create is available alongside the constructor, and the proxy rejects a null
 * result.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.push.notifications.NotificationBuffer;

public final class PushModule_ProvideNotificationBufferFactory implements Factory<NotificationBuffer> {
  /**
   * The module instance must be supplied at construction; a null module makes get fail with a
   * NullPointerException when the proxy calls on it.
   */
  public final PushModule module;

  public PushModule_ProvideNotificationBufferFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public NotificationBuffer get() {
    return proxyProvideNotificationBuffer(module);
  }

  /**
   * Same as the constructor; each call yields a new factory bound to the given module.
   */
  public static PushModule_ProvideNotificationBufferFactory create(PushModule module) {
    return new PushModule_ProvideNotificationBufferFactory(module);
  }

  public static NotificationBuffer proxyProvideNotificationBuffer(PushModule instance) {
    // Calls the instance method, so the result depends on the state of that particular module
    // object.
    return Preconditions.checkNotNull(
        instance.provideNotificationBuffer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
