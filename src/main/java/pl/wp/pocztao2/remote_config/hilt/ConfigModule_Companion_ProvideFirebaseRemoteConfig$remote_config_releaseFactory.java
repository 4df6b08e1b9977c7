/*
 * Supplies the FirebaseRemoteConfig from the companion's provide method. It passes the result
 * through checkNotNullFromProvides, so a null instance fails immediately instead of being
 * injected.
 */
package pl.wp.pocztao2.remote_config.hilt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigModule_Companion_ProvideFirebaseRemoteConfig$remote_config_releaseFactory implements Factory<FirebaseRemoteConfig> {
  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideFirebaseRemoteConfig$remote_config_release());
  }
}
