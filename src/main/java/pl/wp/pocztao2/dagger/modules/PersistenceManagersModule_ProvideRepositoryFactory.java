/*
 * Supplies IRepository to the graph and exposes one shared factory object through a holder class.
 * The factory itself is stateless, so create always returns the same instance. Each get still
 * builds a fresh repository via the module.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;

public final class PersistenceManagersModule_ProvideRepositoryFactory implements Factory<IRepository> {
  @Override
  public IRepository get() {
    return proxyProvideRepository();
  }

  public static IRepository proxyProvideRepository() {
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the single holder instance rather than allocating, which is possible because this
   * factory has no fields.
   */
  public static PersistenceManagersModule_ProvideRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The JVM initialises this nested class, and so creates INSTANCE, only on first access, and does
   * so thread-safely.
   */
  public static final class InstanceHolder {
    public static final PersistenceManagersModule_ProvideRepositoryFactory INSTANCE = new PersistenceManagersModule_ProvideRepositoryFactory();

    public static PersistenceManagersModule_ProvideRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
