package pl.wp.pocztao2.ui.listing.inbox.domain

import javax.inject.Inject
import javax.inject.Singleton
import pl.wp.pocztao2.data.model.pojo.profile.PremiumStatus
import pl.wp.pocztao2.utils.clock.Clock

/**
 * The premium status last fetched, kept for the session: it is read before the server is asked
 * and cleared when the user logs out (SessionManager.logOut). A status whose expiry has passed is
 * no longer answered, so the next read fetches it again.
 */
@Singleton
class PremiumStatusCache @Inject constructor(private val clock: Clock) {

    @Volatile
    private var status: PremiumStatus? = null

    fun get(): PremiumStatus? = status?.takeIf { it.expirationTimestamp > clock.currentTimeMillis }

    fun store(status: PremiumStatus) {
        this.status = status
    }

    fun clear() {
        status = null
    }
}
