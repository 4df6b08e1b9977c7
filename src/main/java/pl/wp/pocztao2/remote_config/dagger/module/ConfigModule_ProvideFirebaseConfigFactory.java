/*
 * Passes a FirebaseConfig to the module's provideConfig and returns that same object after a null
 * check. get() always throws, so callers must use the static method and supply the config.
 */
package pl.wp.pocztao2.remote_config.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.remote_config.base.Config;
import pl.wp.pocztao2.remote_config.config.FirebaseConfig;

@SuppressWarnings("ALL")
public final class ConfigModule_ProvideFirebaseConfigFactory implements Factory<Config> {

  public static Config provideFirebaseConfig(ConfigModule instance, FirebaseConfig t) {
    instance.provideConfig(t);
    Preconditions.checkNotNull(t, "Cannot return null from a non-@Nullable @Provides method");
    return t;
  }

  @Override
  public Config get() {
    throw new UnsupportedOperationException("Must set dependencies");
  }
}
