/*
 * Reads, writes and deletes stored inbox premium acquisition banners in Realm, each matched by the
 * user's email. Reads go through realmOperations.observe and writes through
 * realmOperations.execute; both hand a Realm to a private helper that does the work.
 */
package pl.wp.data.premium.baner.local

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.where
import pl.wp.data.base.realm.access.RealmOperations

class PremiumAcquisitionInboxBannerLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
) : PremiumAcquisitionInboxBannerLocalRepository {

    /**
     * Derived from the property reference, so the queried field name follows any rename of
     * userEmail.
     */
    private val userEmailKey = InboxPremiumAcquisitionBannerLocalDto::userEmail.name

    override fun observeByUserEmail(userEmail: String) =
        realmOperations.observe { queryByUserEmail(userEmail, this) }

    override suspend fun deleteByUserEmail(userEmail: String) {
        realmOperations.execute { deleteByUserEmail(userEmail, this) }
    }

    override suspend fun saveBanner(banner: InboxPremiumAcquisitionBannerLocalDto) {
        realmOperations.execute { insertBanner(banner, this) }
    }

    private fun queryByUserEmail(
        userEmail: String,
        realm: Realm,
    ): RealmQuery<InboxPremiumAcquisitionBannerLocalDto> {
        return realm.where<InboxPremiumAcquisitionBannerLocalDto>()
            .equalTo(userEmailKey, userEmail)
    }

    private fun deleteByUserEmail(
        userEmail: String,
        realm: Realm,
    ) {
        // Deletes every row whose email matches exactly and case-sensitively; when nothing
        // matches, nothing is deleted.
        queryByUserEmail(userEmail, realm).findAll().deleteAllFromRealm()
    }

    private fun insertBanner(
        banner: InboxPremiumAcquisitionBannerLocalDto,
        realm: Realm,
    ) {
        realm.insertOrUpdate(banner)
    }
}
