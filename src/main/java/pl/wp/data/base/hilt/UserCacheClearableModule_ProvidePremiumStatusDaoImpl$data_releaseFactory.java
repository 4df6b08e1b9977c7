/*
 * Dagger provider that gives a PremiumStatusDaoImpl to UserCacheClearableModule.INSTANCE and
 * returns the non-null result as a UserCacheClearable. A null from the module fails in
 * checkNotNullFromProvides.
 */
package pl.wp.data.base.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.data.base.utils.UserCacheClearable;
import pl.wp.data.premium_status.PremiumStatusDaoImpl;

// Provides PremiumStatusDaoImpl as a UserCacheClearable
public abstract class UserCacheClearableModule_ProvidePremiumStatusDaoImpl$data_releaseFactory
        implements Factory<UserCacheClearable> {
    public static UserCacheClearable providePremiumStatusDaoImpl$data_release(PremiumStatusDaoImpl impl) {
        return (UserCacheClearable) Preconditions.checkNotNullFromProvides(
                UserCacheClearableModule.INSTANCE.providePremiumStatusDaoImpl$data_release(impl));
    }
}
