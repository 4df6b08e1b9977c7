package pl.wp.pocztao2.dagger.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shared stateless factory. Each get() creates a Handler on the calling thread's Looper.
 */
public final class ApplicationModule_ProvideHandlerFactory implements Factory<Handler> {
    @Override
    public Handler get() {
        return proxyProvideHandler();
    }

    public static ApplicationModule_ProvideHandlerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Handler proxyProvideHandler() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(ApplicationModule.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final ApplicationModule_ProvideHandlerFactory INSTANCE = new ApplicationModule_ProvideHandlerFactory();

        public static ApplicationModule_ProvideHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
