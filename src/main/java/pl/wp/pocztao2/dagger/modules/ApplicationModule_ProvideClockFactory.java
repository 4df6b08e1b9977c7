/*
 * Factory that supplies Clock objects through ApplicationModule.provideClock and throws via
 * checkNotNull if that ever returns null. The factory itself is a single instance held in
 * InstanceHolder, but provideClock does new Clock(), so each get() yields a fresh Clock.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.utils.clock.Clock;

public final class ApplicationModule_ProvideClockFactory implements Factory<Clock> {
    @Override
    public Clock get() {
        return proxyProvideClock();
    }

    public static ApplicationModule_ProvideClockFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Clock proxyProvideClock() {
        return Preconditions.checkNotNull(ApplicationModule.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final ApplicationModule_ProvideClockFactory INSTANCE = new ApplicationModule_ProvideClockFactory();

        public static ApplicationModule_ProvideClockFactory getInstance() {
            return INSTANCE;
        }
    }
}
