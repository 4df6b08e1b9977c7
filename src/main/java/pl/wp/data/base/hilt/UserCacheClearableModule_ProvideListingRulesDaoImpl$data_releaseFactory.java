/*
 * Dagger provider that delegates to UserCacheClearableModule.INSTANCE with a ListingRulesDaoImpl.
 * It runs the result through checkNotNullFromProvides, which throws on null, before returning it
 * as a UserCacheClearable.
 */
package pl.wp.data.base.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.data.base.utils.UserCacheClearable;
import pl.wp.data.listing_rules.ListingRulesDaoImpl;

// Provides ListingRulesDaoImpl as a UserCacheClearable
public abstract class UserCacheClearableModule_ProvideListingRulesDaoImpl$data_releaseFactory
        implements Factory<UserCacheClearable> {
    public static UserCacheClearable provideListingRulesDaoImpl$data_release(ListingRulesDaoImpl impl) {
        return (UserCacheClearable) Preconditions.checkNotNullFromProvides(
                UserCacheClearableModule.INSTANCE.provideListingRulesDaoImpl$data_release(impl));
    }
}
