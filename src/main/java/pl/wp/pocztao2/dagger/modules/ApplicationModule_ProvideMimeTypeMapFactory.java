/*
 * Returns Android's process-wide MimeTypeMap singleton through
 * ApplicationModule.provideMimeTypeMap and checks that it is non-null; the abstract class offers
 * only this static call.
 */
package pl.wp.pocztao2.dagger.modules;

import android.webkit.MimeTypeMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvideMimeTypeMapFactory implements Factory<MimeTypeMap> {
    public static MimeTypeMap proxyProvideMimeTypeMap() {
        return Preconditions.checkNotNull(ApplicationModule.provideMimeTypeMap(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
