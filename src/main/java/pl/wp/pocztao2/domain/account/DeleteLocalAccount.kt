package pl.wp.pocztao2.domain.account

import io.reactivex.Completable

/** Removes the logged user's account from this device: credentials, session and stored data. */
interface DeleteLocalAccount {
    operator fun invoke(): Completable
}
