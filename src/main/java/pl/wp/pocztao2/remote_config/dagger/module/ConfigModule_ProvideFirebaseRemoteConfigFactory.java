/*
 * Returns the module's FirebaseRemoteConfig and throws NullPointerException with the given message
 * if it is null. get() always throws, so the static method is the only path that works.
 */
package pl.wp.pocztao2.remote_config.dagger.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class ConfigModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(ConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseRemoteConfig get() {
    throw new UnsupportedOperationException("Must set dependencies");
  }
}
