/*
 * Exposes the Context held by an ApplicationModule instance. get() reads it through the static
 * providesApplicationPoczta, which calls getApplication() on the module each time.
 */
package pl.wp.pocztao2.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationPocztaFactory implements Factory<Context> {
  /**
   * The field keeps a reference to the module passed to the constructor, so every get() asks that
   * same module for its application.
   */
  public final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationPocztaFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesApplicationPoczta(module);
  }

  public static ApplicationModule_ProvidesApplicationPocztaFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationPocztaFactory(module);
  }

  public static Context providesApplicationPoczta(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
