/*
 * Keeps the app-rating state (timestamps, counters, version strings and flags) in the shared
 * PrefsManager.Default store, one key per property. Each getter reads its key and falls back to 0,
 * 0L, an empty string or false when nothing has been stored. Each setter writes its key at once,
 * so the class holds no state of its own. Callers may read and write in any order, and the class
 * enforces no link between the values.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating

import pl.wp.domain.data.model.TimestampMillis
import pl.wp.pocztao2.data.PrefsManager

class AppRatingPersistenceManager : RatingPersistenceManager {
  /**
   * Read separately from versionName below; the two keys are independent even though both hold a
   * version string.
   */
  override val appVersion: String
    get() = PrefsManager.Default.getString(APP_VERSION, "")

  override val lastAppUsageTs: Long
    get() = PrefsManager.Default.getLong(LAST_APP_USAGE_TS, 0L)

  override fun setLastAppUsageTs(ts: Long) {
    PrefsManager.Default.putLong(LAST_APP_USAGE_TS, ts)
  }

  /**
   * Overwrites the stored value; there is no increment here, so a caller that counts must read
   * counterValue first and write back the new total.
   */
  override fun setCounterValue(value: Int) {
    PrefsManager.Default.putInt(COUNTER_VALUE, value)
  }

  override val counterValue: Int
    get() = PrefsManager.Default.getInt(COUNTER_VALUE, 0)

  override fun setAppVersion(ver: String) {
    PrefsManager.Default.putString(APP_VERSION, ver)
  }

  override val lastSeenTs: Long
    get() = PrefsManager.Default.getLong(LAST_SEEN_TS, 0L)

  override fun setFirstAppUsageTs(ts: Long) {
    PrefsManager.Default.putLong(FIRST_APP_USAGE_TS, ts)
  }

  /**
   * Independent of the RATED_OR_DISMISSED flag below; setting one never changes the other.
   */
  override val isVersionRated: Boolean
    get() = PrefsManager.Default.getBoolean(VERSION_RATED, false)

  override fun setVersionRated(isRated: Boolean) {
    PrefsManager.Default.putBoolean(VERSION_RATED, isRated)
  }

  override fun setLastSeenTs(ts: Long) {
    PrefsManager.Default.putLong(LAST_SEEN_TS, ts)
  }

  override val firstAppUsageTs: Long
    get() = PrefsManager.Default.getLong(FIRST_APP_USAGE_TS, 0L)

  override val lastAppErrorTs: Long
    get() = PrefsManager.Default.getLong(LAST_APP_ERROR_TS, 0L)

  override fun setLastAppErrorTs(ts: Long) {
    PrefsManager.Default.putLong(LAST_APP_ERROR_TS, ts)
  }

  override fun getDismissTimestamp(): Long = PrefsManager.Default.getLong(DISMISS_TS, 0L)

  override fun setDismissTimestamp(timestampMillis: Long) {
    PrefsManager.Default.putLong(DISMISS_TS, timestampMillis)
  }

  override fun getLastCheckedTimestamp(): Long = PrefsManager.Default.getLong(LAST_CHECKED_TS, 0L)

  override fun setLastCheckedTimestamp(timestampMillis: Long) {
    PrefsManager.Default.putLong(LAST_CHECKED_TS, timestampMillis)
  }

  override fun getLaunchCount(): Int = PrefsManager.Default.getInt(LAUNCH_COUNT, 0)

  override fun setLaunchCount(count: Int) {
    PrefsManager.Default.putInt(LAUNCH_COUNT, count)
  }

  override fun isRatedOrDismissed(): Boolean = PrefsManager.Default.getBoolean(RATED_OR_DISMISSED, false)

  override fun setRatedOrDismissed(ratedOrDismissed: Boolean) {
    PrefsManager.Default.putBoolean(RATED_OR_DISMISSED, ratedOrDismissed)
  }

  /**
   * The only getter that wraps its value, while its setter takes a raw Long, so storing 1500L
   * reads back as TimestampMillis(1500) and an unset key reads back as TimestampMillis(0).
   */
  override fun getRatingPromptTimestamp(): TimestampMillis =
    TimestampMillis(PrefsManager.Default.getLong(RATING_PROMPT_TS, 0L))

  override fun setRatingPromptTimestamp(timestampMillis: Long) {
    PrefsManager.Default.putLong(RATING_PROMPT_TS, timestampMillis)
  }

  override fun getLastActionTimestamp(): Long = PrefsManager.Default.getLong(LAST_ACTION_TS, 0L)

  override fun setLastActionTimestamp(timestampMillis: Long) {
    PrefsManager.Default.putLong(LAST_ACTION_TS, timestampMillis)
  }

  /**
   * orEmpty() makes the result non-null even when the stored value comes back null, so callers
   * always get a String.
   */
  override fun getVersionName(): String = PrefsManager.Default.getString(VERSION_NAME, "").orEmpty()

  override fun setVersionName(versionName: String) {
    PrefsManager.Default.putString(VERSION_NAME, versionName)
  }

  /**
   * Every key carries the class-name prefix so it cannot collide with other entries in the shared
   * store; renaming a key makes the previously saved value unreadable, and its getter then returns
   * the default.
   */
  companion object {
    private const val LAST_SEEN_TS = "AppRatingPersistenceManager.LAST_SEEN_TS"
    private const val FIRST_APP_USAGE_TS = "AppRatingPersistenceManager.FIRST_APP_USAGE_TS"
    private const val VERSION_RATED = "AppRatingPersistenceManager.VERSION_RATED"
    private const val APP_VERSION = "AppRatingPersistenceManager.APP_VERSION"
    private const val LAST_APP_USAGE_TS = "AppRatingPersistenceManager.LAST_APP_USAGE_TS"
    private const val LAST_APP_ERROR_TS = "AppRatingPersistenceManager.LAST_APP_ERROR_TS"
    private const val COUNTER_VALUE = "AppRatingPersistenceManager.COUNTER_VALUE"
    private const val DISMISS_TS = "AppRatingPersistenceManager.DISMISS_TS"
    private const val LAST_CHECKED_TS = "AppRatingPersistenceManager.LAST_CHECKED_TS"
    private const val LAUNCH_COUNT = "AppRatingPersistenceManager.LAUNCH_COUNT"
    private const val RATED_OR_DISMISSED = "AppRatingPersistenceManager.RATED_OR_DISMISSED"
    private const val RATING_PROMPT_TS = "AppRatingPersistenceManager.RATING_PROMPT_TS"
    private const val LAST_ACTION_TS = "AppRatingPersistenceManager.LAST_ACTION_TS"
    private const val VERSION_NAME = "AppRatingPersistenceManager.VERSION_NAME"
  }
}
