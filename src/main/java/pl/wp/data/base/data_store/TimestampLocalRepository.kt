/*
 * Suspending access to one stored Long timestamp, null when none is saved.
 */
package pl.wp.data.base.data_store

interface TimestampLocalRepository {
    suspend fun getTimestamp(): Long?
    suspend fun setTimestamp(value: Long)
}
