/*
 * Builds DotScreenEventMapperImpl from six providers. get pulls one value from each provider and
 * hands them to newInstance, which calls the constructor with the arguments in the same order.
 */
package pl.wp.pocztao2.statistics.dot;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.wp.pocztao2.commons.AppMetaData;
import pl.wp.domain.system.device.DeviceInfo;
import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.services.AdvertisingIdService;
import pl.wp.pocztao2.utils.resources.GetString;

public final class DotScreenEventMapperImpl_Factory implements Factory<DotScreenEventMapperImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * This Connection is pl.wp.domain.system.network.Connection, not the pocztao2 commons Connection
   * used by the prefetch code.
   */
  public final Provider<Connection> connectionProvider;

  public final Provider<AdvertisingIdService> advertisingIdServiceProvider;

  public final Provider<GetString> getStringProvider;

  public final Provider<AppMetaData> appMetaDataProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public DotScreenEventMapperImpl_Factory(
      Provider<Context> contextProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Connection> connectionProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<GetString> getStringProvider,
      Provider<AppMetaData> appMetaDataProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.connectionProvider = connectionProvider;
    this.advertisingIdServiceProvider = advertisingIdServiceProvider;
    this.getStringProvider = getStringProvider;
    this.appMetaDataProvider = appMetaDataProvider;
  }

  @Override
  public DotScreenEventMapperImpl get() {
    // Calls every provider once per get, in constructor order, so each call constructs a new
    // mapper from whatever the providers return at that moment.
    return newInstance(
        contextProvider.get(),
        deviceInfoProvider.get(),
        connectionProvider.get(),
        advertisingIdServiceProvider.get(),
        getStringProvider.get(),
        appMetaDataProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called on the returned factory.
   */
  public static DotScreenEventMapperImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Connection> connectionProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<GetString> getStringProvider,
      Provider<AppMetaData> appMetaDataProvider) {
    return new DotScreenEventMapperImpl_Factory(
        contextProvider,
        deviceInfoProvider,
        connectionProvider,
        advertisingIdServiceProvider,
        getStringProvider,
        appMetaDataProvider);
  }

  /**
   * Builds a mapper from values already in hand, bypassing the providers; get delegates here after
   * resolving each dependency.
   */
  public static DotScreenEventMapperImpl newInstance(
      Context context,
      DeviceInfo deviceInfo,
      Connection connection,
      AdvertisingIdService advertisingIdService,
      GetString getString,
      AppMetaData appMetaData) {
    return new DotScreenEventMapperImpl(
        context, deviceInfo, connection, advertisingIdService, getString, appMetaData);
  }
}
