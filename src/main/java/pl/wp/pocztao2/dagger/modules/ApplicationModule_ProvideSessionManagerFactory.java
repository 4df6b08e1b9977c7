/*
 * Supplies the SessionManager singleton: get() and the static proxy both end at
 * ApplicationModule.provideSessionManager, which returns SessionManager.getInstance(), and
 * checkNotNull throws if that is null. The factory is also a single instance, held in
 * InstanceHolder and returned by create(), and it keeps no state between calls.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.api.SessionManager;

public final class ApplicationModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
    @Override
    public SessionManager get() {
        return proxyProvideSessionManager();
    }

    public static ApplicationModule_ProvideSessionManagerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static SessionManager proxyProvideSessionManager() {
        return Preconditions.checkNotNull(ApplicationModule.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final ApplicationModule_ProvideSessionManagerFactory INSTANCE = new ApplicationModule_ProvideSessionManagerFactory();

        public static ApplicationModule_ProvideSessionManagerFactory getInstance() {
            return INSTANCE;
        }
    }
}
