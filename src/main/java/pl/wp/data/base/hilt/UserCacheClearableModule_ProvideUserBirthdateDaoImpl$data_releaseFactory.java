/*
 * Dagger provider that hands a UserBirthdateDaoImpl to UserCacheClearableModule.INSTANCE and casts
 * the result to UserCacheClearable. checkNotNullFromProvides throws if the module returns null.
 */
package pl.wp.data.base.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.data.base.utils.UserCacheClearable;
import pl.wp.data.user_birthdate.UserBirthdateDaoImpl;

// Provides UserBirthdateDaoImpl as a UserCacheClearable
public abstract class UserCacheClearableModule_ProvideUserBirthdateDaoImpl$data_releaseFactory
        implements Factory<UserCacheClearable> {
    public static UserCacheClearable provideUserBirthdateDaoImpl$data_release(UserBirthdateDaoImpl impl) {
        return (UserCacheClearable) Preconditions.checkNotNullFromProvides(
                UserCacheClearableModule.INSTANCE.provideUserBirthdateDaoImpl$data_release(impl));
    }
}
