/*
 * Supplies the ThreadManager from ApplicationModule.provideThreadManager and checks that the
 * module does not return null.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.commons.ThreadManager;

public final class ApplicationModule_ProvidesThreadManagerFactory implements Factory<ThreadManager> {
  @Override
  public ThreadManager get() {
    return providesThreadManager();
  }

  /**
   * Returns the single shared factory from InstanceHolder rather than a new one, which works
   * because the factory holds no fields.
   */
  public static ApplicationModule_ProvidesThreadManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ThreadManager providesThreadManager() {
    return Preconditions.checkNotNull(ApplicationModule.provideThreadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this object once, on first use of InstanceHolder.
     */
    public static final ApplicationModule_ProvidesThreadManagerFactory INSTANCE = new ApplicationModule_ProvidesThreadManagerFactory();

    public static ApplicationModule_ProvidesThreadManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
