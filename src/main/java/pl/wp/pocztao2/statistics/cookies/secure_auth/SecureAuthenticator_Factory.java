/*
 * Builds SecureAuthenticator instances for Dagger. The factory holds one Provider per constructor
 * dependency. Each get() call asks every provider for a value and passes the values in a fixed
 * order to the constructor. The static create method wraps providers into a factory, while
 * newInstance builds an authenticator from values that are already resolved, so callers holding
 * plain objects can bypass the providers.
 */
package pl.wp.pocztao2.statistics.cookies.secure_auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.wp.pocztao2.api.helpers.PersistentCookieStore;
import pl.wp.pocztao2.commons.Connection;
import pl.wp.pocztao2.commons.intent.DefaultAppChecker;
import pl.wp.pocztao2.data.daoframework.dao.profile.ProfileDao;
import pl.wp.pocztao2.remote_config.RemoteConfig;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.utils.clock.Clock;

public final class SecureAuthenticator_Factory implements Factory<SecureAuthenticator> {
  /**
   * Each provider field feeds one SecureAuthenticator constructor argument, and the field order
   * matches the argument order used in get() and newInstance.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SecureAuthenticationStore> storeProvider;

  public final Provider<DefaultAppChecker> appCheckerProvider;

  public final Provider<StatsSender> statsSenderProvider;

  public final Provider<PersistentCookieStore> cookieStoreProvider;

  public final Provider<Connection> connectionProvider;

  public final Provider<ProfileDao> profileDaoProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public SecureAuthenticator_Factory(
      Provider<Context> contextProvider,
      Provider<SecureAuthenticationStore> storeProvider,
      Provider<DefaultAppChecker> appCheckerProvider,
      Provider<StatsSender> statsSenderProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<Connection> connectionProvider,
      Provider<ProfileDao> profileDaoProvider,
      Provider<Clock> clockProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.appCheckerProvider = appCheckerProvider;
    this.statsSenderProvider = statsSenderProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.connectionProvider = connectionProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.clockProvider = clockProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * All nine providers are queried on every call and a new SecureAuthenticator is built each time;
   * whether the dependencies are shared or new depends on how each provider is scoped.
   */
  @Override
  public SecureAuthenticator get() {
    return newInstance(
        contextProvider.get(),
        storeProvider.get(),
        appCheckerProvider.get(),
        statsSenderProvider.get(),
        cookieStoreProvider.get(),
        connectionProvider.get(),
        profileDaoProvider.get(),
        clockProvider.get(),
        remoteConfigProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; the providers must be passed in the same
   * order as the fields.
   */
  public static SecureAuthenticator_Factory create(
      Provider<Context> contextProvider,
      Provider<SecureAuthenticationStore> storeProvider,
      Provider<DefaultAppChecker> appCheckerProvider,
      Provider<StatsSender> statsSenderProvider,
      Provider<PersistentCookieStore> cookieStoreProvider,
      Provider<Connection> connectionProvider,
      Provider<ProfileDao> profileDaoProvider,
      Provider<Clock> clockProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SecureAuthenticator_Factory(
        contextProvider,
        storeProvider,
        appCheckerProvider,
        statsSenderProvider,
        cookieStoreProvider,
        connectionProvider,
        profileDaoProvider,
        clockProvider,
        remoteConfigProvider);
  }

  /**
   * Builds the authenticator from resolved values without touching any provider; get() delegates
   * here, so both paths share one construction call.
   */
  public static SecureAuthenticator newInstance(
      Context context,
      SecureAuthenticationStore store,
      DefaultAppChecker appChecker,
      StatsSender statsSender,
      PersistentCookieStore cookieStore,
      Connection connection,
      ProfileDao profileDao,
      Clock clock,
      RemoteConfig remoteConfig) {
    return new SecureAuthenticator(
        context,
        store,
        appChecker,
        statsSender,
        cookieStore,
        connection,
        profileDao,
        clock,
        remoteConfig);
  }
}
