/*
 * Offers one static entry point that builds an ErrorToast from a Context through
 * ApplicationModule.provideErrorToast and checks it is non-null; the class is abstract, so callers
 * use the static method rather than an instance.
 */
package pl.wp.pocztao2.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;

public abstract class ApplicationModule_ProvideErrorToastFactory implements Factory<ErrorToast> {
    public static ErrorToast proxyProvideErrorToast(Context context) {
        return Preconditions.checkNotNull(ApplicationModule.provideErrorToast(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
