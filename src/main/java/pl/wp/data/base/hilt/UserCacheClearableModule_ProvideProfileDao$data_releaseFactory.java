/*
 * Dagger provider that passes a ProfileDaoImpl to UserCacheClearableModule.INSTANCE and returns
 * the result as a UserCacheClearable. A null return is rejected by checkNotNullFromProvides.
 */
package pl.wp.data.base.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.data.base.utils.UserCacheClearable;
import pl.wp.data.profile.ProfileDaoImpl;

// Provides ProfileDaoImpl as a UserCacheClearable
public abstract class UserCacheClearableModule_ProvideProfileDao$data_releaseFactory
        implements Factory<UserCacheClearable> {
    public static UserCacheClearable provideProfileDao$data_release(ProfileDaoImpl impl) {
        return (UserCacheClearable) Preconditions.checkNotNullFromProvides(
                UserCacheClearableModule.INSTANCE.provideProfileDao$data_release(impl));
    }
}
