/*
 * Dagger provider that delegates to UserCacheClearableModule.INSTANCE with a UserFoldersDaoImpl
 * and returns the result as a UserCacheClearable. A null result fails in checkNotNullFromProvides.
 */
package pl.wp.data.base.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.data.base.utils.UserCacheClearable;
import pl.wp.data.folders.UserFoldersDaoImpl;

// Provides UserFoldersDaoImpl as a UserCacheClearable
public abstract class UserCacheClearableModule_ProvideUserFoldersDao$data_releaseFactory
        implements Factory<UserCacheClearable> {
    public static UserCacheClearable provideUserFoldersDao$data_release(UserFoldersDaoImpl impl) {
        return (UserCacheClearable) Preconditions.checkNotNullFromProvides(
                UserCacheClearableModule.INSTANCE.provideUserFoldersDao$data_release(impl));
    }
}
