/*
 * Supplies the IEventManager from the no-argument ApplicationModule.provideEventManager. Because
 * the factory has no state, create() hands out one shared instance kept in InstanceHolder.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.commons.eventmanager.IEventManager;

public final class ApplicationModule_ProvidesEventManagerFactory implements Factory<IEventManager> {
  @Override
  public IEventManager get() {
    return providesEventManager();
  }

  public static ApplicationModule_ProvidesEventManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static IEventManager providesEventManager() {
    return Preconditions.checkNotNull(ApplicationModule.provideEventManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialized, which the first create() call
   * triggers, and every later create() returns that same object.
   */
  public static final class InstanceHolder {
    public static final ApplicationModule_ProvidesEventManagerFactory INSTANCE = new ApplicationModule_ProvidesEventManagerFactory();

    public static ApplicationModule_ProvidesEventManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
