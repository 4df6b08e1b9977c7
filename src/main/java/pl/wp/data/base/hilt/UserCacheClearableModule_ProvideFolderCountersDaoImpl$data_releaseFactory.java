/*
 * Dagger provider that hands the injected FolderCountersDaoImpl to
 * UserCacheClearableModule.INSTANCE and casts the result to UserCacheClearable. A null from the
 * module makes checkNotNullFromProvides throw.
 */
package pl.wp.data.base.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.data.base.utils.UserCacheClearable;
import pl.wp.data.folder_counters.FolderCountersDaoImpl;

// Provides FolderCountersDaoImpl as a UserCacheClearable
public abstract class UserCacheClearableModule_ProvideFolderCountersDaoImpl$data_releaseFactory
        implements Factory<UserCacheClearable> {
    public static UserCacheClearable provideFolderCountersDaoImpl$data_release(FolderCountersDaoImpl impl) {
        return (UserCacheClearable) Preconditions.checkNotNullFromProvides(
                UserCacheClearableModule.INSTANCE.provideFolderCountersDaoImpl$data_release(impl));
    }
}
