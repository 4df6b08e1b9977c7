/*
 * Supplies Connection objects: get() delegates to the static proxy, which calls
 * ApplicationModule.provideConnection and throws a NullPointerException with the given message if
 * it returns null. create() hands back the one factory stored in InstanceHolder, whose field is
 * initialised the first time the holder class is used.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.commons.Connection;

public final class ApplicationModule_ProvideConnectionFactory implements Factory<Connection> {
    @Override
    public Connection get() {
        return proxyProvideConnection();
    }

    public static ApplicationModule_ProvideConnectionFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Connection proxyProvideConnection() {
        return Preconditions.checkNotNull(ApplicationModule.provideConnection(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final ApplicationModule_ProvideConnectionFactory INSTANCE = new ApplicationModule_ProvideConnectionFactory();

        public static ApplicationModule_ProvideConnectionFactory getInstance() {
            return INSTANCE;
        }
    }
}
