/*
 * Supplies the push messaging service with its dependencies before the Firebase service starts.
 * onCreate calls inject, which obtains the service component through a lazily created component
 * manager and fills the service's fields once.
 */
package pl.wp.pocztao2.services.google.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated class from Hilt to inject Service's members.
 */
public abstract class Hilt_PushMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Lazily created component manager of this service.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field allows a lock-free read once it is set, and the
    // second check under the lock stops two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the service component manager.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    // The flag turns repeated calls into no-ops, so the fields are injected only once.
    if (!injected) {
      injected = true;
      ((PushMessagingService_GeneratedInjector) generatedComponent()).injectService(UnsafeCasts.<PushMessagingService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are ready when the base service starts.
    inject();
    super.onCreate();
  }
}
