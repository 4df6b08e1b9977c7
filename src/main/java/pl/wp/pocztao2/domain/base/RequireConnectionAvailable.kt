package pl.wp.pocztao2.domain.base

import io.reactivex.Completable
import javax.inject.Inject
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.exceptions.api.NoConnectionException

class RequireConnectionAvailable @Inject constructor(
    private val connection: Connection,
) {
    /**
     * Checked on each subscription: completes while connected, else fails with
     * NoConnectionException.
     */
    operator fun invoke(): Completable = Completable.fromCallable {
        if (!connection.isConnected) throw NoConnectionException()
    }
}
