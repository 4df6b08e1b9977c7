/*
 * Decides whether a label should show native links and returns them with locally tracked read
 * status. `getNativeLinks` runs one chain. The label must be an ad label and the device connected.
 * The premium status then comes from the cache or the profile DAO. The links are fetched only if
 * that status has expired, and read flags are added. If any step filters out, the `Single` yields
 * an empty list. Read marks live in the registrar: `markAsRead` updates it, and `saveReadStatus`
 * persists it when subscribed.
 */
package pl.wp.pocztao2.ui.listing.inbox.domain

import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.wp.pocztao2.commons.Connection
import pl.wp.pocztao2.config.AdsConfig
import pl.wp.pocztao2.data.daoframework.dao.ads.AdsDao
import pl.wp.pocztao2.data.daoframework.dao.ads.request.GetNativeLinksRequest
import pl.wp.pocztao2.data.daoframework.dao.profile.ProfileDao
import pl.wp.pocztao2.data.daoframework.dao.profile.request.GetPremiumStatusRequest
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink
import pl.wp.pocztao2.data.model.pojo.profile.PremiumStatus
import pl.wp.pocztao2.ui.listing.base.models.advert.utils.NativeLinkReadStatusRegistrar
import pl.wp.pocztao2.utils.clock.Clock

class NativeLinksService(
        private val adsDao: Lazy<AdsDao>,
        private val profileDao: ProfileDao,
        private val premiumStatusCache: PremiumStatusCache,
        private val clock: Clock,
        private val connection: Connection,
        private val nativeLinkReadStatusRegistrar: NativeLinkReadStatusRegistrar
) {
    /**
     * `copy` returns a new `NativeLink` whose `readStatus` comes from the registrar, looked up by
     * `id`.
     */
    private fun NativeLink.withReadStatus() = copy(
            readStatus = nativeLinkReadStatusRegistrar.isRead(id)
    )

    private fun isAdsLabel(label: Int): Observable<Boolean> =
            Observable.just(AdsConfig.instance.adLabelIds.contains(label))

    /**
     * A false result emits nothing, which makes the whole chain end empty.
     */
    private fun isAdsLabelAllowed(label: Int) = isAdsLabel(label)
            .filter { it && connection.isConnected }

    /**
     * Example: with expiration 1000 and current time 2000 the links are fetched, while with
     * expiration 3000 the result is an empty list. `first` keeps only the first emission.
     */
    fun getNativeLinks(label: Int): Single<List<NativeLink>> =
            isAdsLabelAllowed(label)
                    .flatMap { getPremiumStatus() }
                    .map { it.expirationTimestamp }
                    // only when the premium status has already expired
                    .filter { it < clock.currentTimeMillis }
                    .flatMap { fetchNativeLinksFromDao() }
                    .map { nativeLinks ->
                        nativeLinks.map { nativeLink -> nativeLink.withReadStatus() }
                    }
                    .first(emptyList())

    /**
     * The `Lazy` wrapper obtains `AdsDao` only when links are actually fetched.
     */
    private fun fetchNativeLinksFromDao(): Observable<List<NativeLink>> = adsDao.get()
            .execute(GetNativeLinksRequest())
            .map { response -> response.nativeLinks }

    /**
     * A cached status is used as is, with no age check.
     */
    private fun getPremiumStatus(): Observable<PremiumStatus> =
            premiumStatusCache.get()?.let { Observable.just(it) } ?: fetchPremiumStatusFromDao()

    private fun fetchPremiumStatusFromDao(): Observable<PremiumStatus> = profileDao
            .execute(GetPremiumStatusRequest())
            .map { status -> status.premiumStatus }
            .doOnNext { status -> premiumStatusCache.store(status) }

    fun markAsRead(id: String) {
        nativeLinkReadStatusRegistrar.markRead(id)
    }

    fun saveReadStatus(): Completable {
        // `fromAction` defers the save until subscription, and each subscription saves again.
        return Completable.fromAction {
            nativeLinkReadStatusRegistrar.save()
        }
    }
}
