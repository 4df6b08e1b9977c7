/*
 * Contributes seven DAO implementations, each as a UserCacheClearable, to one Hilt multibound
 * Set<UserCacheClearable> in the singleton component. Each provider only returns its injected DAO
 * as the interface, so the set's elements are the instances Hilt builds for those DAO classes. A
 * DAO that is left out here is not cleared through that set.
 */
package pl.wp.data.base.hilt

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import pl.wp.data.base.utils.UserCacheClearable
import pl.wp.data.flashcards.FlashcardsDaoImpl
import pl.wp.data.folder_counters.FolderCountersDaoImpl
import pl.wp.data.folders.UserFoldersDaoImpl
import pl.wp.data.listing_rules.ListingRulesDaoImpl
import pl.wp.data.premium_status.PremiumStatusDaoImpl
import pl.wp.data.profile.ProfileDaoImpl
import pl.wp.data.user_birthdate.UserBirthdateDaoImpl

/**
 * Adds each DAO that keeps user data in memory to the set of caches cleared when the user changes.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object UserCacheClearableModule {

    @Provides
    @IntoSet
    @JvmName("provideFlashcardsDaoImpl\$data_release")
    internal fun provideFlashcardsDaoImpl(impl: FlashcardsDaoImpl): UserCacheClearable = impl

    @Provides
    @IntoSet
    @JvmName("provideFolderCountersDaoImpl\$data_release")
    internal fun provideFolderCountersDaoImpl(impl: FolderCountersDaoImpl): UserCacheClearable = impl

    @Provides
    @IntoSet
    @JvmName("provideListingRulesDaoImpl\$data_release")
    internal fun provideListingRulesDaoImpl(impl: ListingRulesDaoImpl): UserCacheClearable = impl

    @Provides
    @IntoSet
    @JvmName("providePremiumStatusDaoImpl\$data_release")
    internal fun providePremiumStatusDaoImpl(impl: PremiumStatusDaoImpl): UserCacheClearable = impl

    @Provides
    @IntoSet
    @JvmName("provideProfileDao\$data_release")
    internal fun provideProfileDao(impl: ProfileDaoImpl): UserCacheClearable = impl

    @Provides
    @IntoSet
    @JvmName("provideUserBirthdateDaoImpl\$data_release")
    internal fun provideUserBirthdateDaoImpl(impl: UserBirthdateDaoImpl): UserCacheClearable = impl

    @Provides
    @IntoSet
    @JvmName("provideUserFoldersDao\$data_release")
    internal fun provideUserFoldersDao(impl: UserFoldersDaoImpl): UserCacheClearable = impl
}
