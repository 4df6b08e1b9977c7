package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating

import pl.wp.domain.data.model.TimestampMillis

/**
 * The stored state of the app rating prompt: launch counting, the user's answer and the version it
 * was given for. Times are epoch milliseconds.
 */
interface RatingPersistenceManager {
    fun getDismissTimestamp(): Long

    fun setDismissTimestamp(timestampMillis: Long)

    fun getLastCheckedTimestamp(): Long

    fun setLastCheckedTimestamp(timestampMillis: Long)

    fun getLaunchCount(): Int

    fun setLaunchCount(count: Int)

    fun isRatedOrDismissed(): Boolean

    fun setRatedOrDismissed(ratedOrDismissed: Boolean)

    fun getRatingPromptTimestamp(): TimestampMillis

    fun setRatingPromptTimestamp(timestampMillis: Long)

    fun getLastActionTimestamp(): Long

    fun setLastActionTimestamp(timestampMillis: Long)

    fun getVersionName(): String

    fun setVersionName(versionName: String)

    // The usage times and counter that AppRatingPersistenceManager keeps as well.
    val appVersion: String
    val lastAppUsageTs: Long
    val counterValue: Int
    val lastSeenTs: Long
    val isVersionRated: Boolean
    val firstAppUsageTs: Long
    val lastAppErrorTs: Long

    fun setLastAppUsageTs(ts: Long)

    fun setCounterValue(value: Int)

    fun setAppVersion(ver: String)

    fun setFirstAppUsageTs(ts: Long)

    fun setVersionRated(isRated: Boolean)

    fun setLastSeenTs(ts: Long)

    fun setLastAppErrorTs(ts: Long)
}
