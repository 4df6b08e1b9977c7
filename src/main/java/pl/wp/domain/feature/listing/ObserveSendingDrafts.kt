package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow

interface ObserveSendingDrafts {

    /**
     * Elements are untyped, so collectors can treat emissions only as signals.
     */
    operator fun invoke(): Flow<*>
}
