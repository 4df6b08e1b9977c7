/*
 * Builds a RemoteConfig from one ConfigModule. A FirebaseConfig is made from a BuildConfigWrapper
 * and the module's FirebaseRemoteConfig, then passed through the module's config provider. A
 * FeatureFactory wraps a SecureAuthFeatureProvider over such a config. Nothing is cached, so every
 * build call creates new objects.
 */
package pl.wp.pocztao2.remote_config.dagger;

import pl.wp.pocztao2.remote_config.RemoteConfig;
import pl.wp.pocztao2.remote_config.base.BuildConfigWrapper;
import pl.wp.pocztao2.remote_config.base.Config;
import pl.wp.pocztao2.remote_config.config.FirebaseConfig;
import pl.wp.pocztao2.remote_config.dagger.module.ConfigModule;
import pl.wp.pocztao2.remote_config.dagger.module.ConfigModule_ProvideFirebaseConfigFactory;
import pl.wp.pocztao2.remote_config.dagger.module.ConfigModule_ProvideFirebaseRemoteConfigFactory;
import pl.wp.pocztao2.remote_config.features.FeatureFactory;
import pl.wp.pocztao2.remote_config.features.secure_auth.SecureAuthFeatureProvider;

public final class DaggerRemoteConfigComponent implements RemoteConfigComponent {
  public final ConfigModule configModule;

  private DaggerRemoteConfigComponent(ConfigModule configModuleParam) {
    this.configModule = configModuleParam;
  }

  public static RemoteConfigComponent create() {
    return new Builder().build();
  }

  @Override
  public RemoteConfig build() {
    // provideConfig runs twice per build, here and inside createSecureAuthProvider, so the
    // RemoteConfig and its SecureAuthFeatureProvider each get their own FirebaseConfig.
    return new RemoteConfig(createFeatureFactory(), provideConfig());
  }

  public final Config provideConfig() {
    return ConfigModule_ProvideFirebaseConfigFactory.provideFirebaseConfig(configModule, createFirebaseConfig());
  }

  public final FeatureFactory createFeatureFactory() {
    return new FeatureFactory(createSecureAuthProvider());
  }

  public final FirebaseConfig createFirebaseConfig() {
    return new FirebaseConfig(new BuildConfigWrapper(),
		ConfigModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(configModule));
  }

  public final SecureAuthFeatureProvider createSecureAuthProvider() {
    return new SecureAuthFeatureProvider(provideConfig());
  }

  public static final class Builder {
    public ConfigModule configModule;

    private Builder() {
    }

    public RemoteConfigComponent build() {
      // create() always passes a fresh Builder, so this default ConfigModule is the one the
      // component gets.
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      return new DaggerRemoteConfigComponent(configModule);
    }
  }
}
