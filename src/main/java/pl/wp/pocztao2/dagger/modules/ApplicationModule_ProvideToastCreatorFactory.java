/*
 * Builds a new ToastCreator from a Context through ApplicationModule.provideToastCreator and
 * throws if the result is null; the class is abstract and used only through this static method.
 */
package pl.wp.pocztao2.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.ui.notifications.toasts.info.ToastCreator;

public abstract class ApplicationModule_ProvideToastCreatorFactory implements Factory<ToastCreator> {
    public static ToastCreator proxyProvideToastCreator(Context context) {
        return Preconditions.checkNotNull(ApplicationModule.provideToastCreator(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
