/*
 * Base service that sets up dependency injection for MessageNotificationService. onCreate calls
 * inject before the superclass runs. inject asks a lazily built service component to fill the
 * subclass's fields, and does so at most once per instance.
 */
package pl.wp.pocztao2.handlers.intent.notification;

import android.app.IntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageNotificationService extends IntentService implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a thread reading it outside the lock sees a fully assigned manager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new java.lang.Object();

  public boolean injected = false;

  public Hilt_MessageNotificationService(String name) {
    super(name);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Lazily created with double-checked locking.
    if (this.componentManager == null) {
      Object lock = this.componentManagerLock;
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  /**
   * Overridable hook, reached at most once per instance and only while the lock is held.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    // The flag turns repeated calls into no-ops; because it is set before injecting, an injection
    // that throws is not retried.
    if (!this.injected) {
      this.injected = true;
      ((MessageNotificationService_GeneratedInjector) this.generatedComponent()).injectMessageNotificationService((MessageNotificationService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting first means the fields are already in place when the superclass's onCreate runs.
    this.inject();
    super.onCreate();
  }
}
