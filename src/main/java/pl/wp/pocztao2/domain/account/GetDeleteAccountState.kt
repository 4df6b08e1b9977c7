package pl.wp.pocztao2.domain.account

import io.reactivex.Single

/** Where the account's deletion continues, and whether it is joined to an external account. */
interface GetDeleteAccountState {
    operator fun invoke(): Single<DeleteAccountState>
}
