package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating

import pl.wp.pocztao2.data.PrefsManager

/**
 * Each value is stored in PrefsManager under its own key and read back with a default of 0, false
 * or the supplied default when the key has never been written.
 */
class AppRatingPersistenceManager : RatingPersistenceManager {
  override val appVersion: String
    get() = PrefsManager[APP_VERSION, ""]!!

  override val lastAppUsageTs: Long
    get() = PrefsManager.getLong(LAST_APP_USAGE_TS, 0L)

  override fun setLastAppUsageTs(ts: Long) {
    PrefsManager.setLong(LAST_APP_USAGE_TS, ts)
  }

  override fun setCounterValue(value: Int) {
    PrefsManager.setInt(COUNTER_VALUE, value)
  }

  override val counterValue: Int
    get() = PrefsManager.getInt(COUNTER_VALUE, 0)

  override fun setAppVersion(ver: String) {
    PrefsManager[APP_VERSION] = ver
  }

  override val lastSeenTs: Long
    get() = PrefsManager.getLong(LAST_SEEN_TS, 0L)

  override fun setFirstAppUsageTs(ts: Long) {
    PrefsManager.setLong(FIRST_APP_USAGE_TS, ts)
  }

  override val isVersionRated: Boolean
    get() = PrefsManager.getBoolean(VERSION_RATED, false)

  override fun setVersionRated(isRated: Boolean) {
    PrefsManager.setBoolean(VERSION_RATED, isRated)
  }

  override fun setLastSeenTs(ts: Long) {
    PrefsManager.setLong(LAST_SEEN_TS, ts)
  }

  override val firstAppUsageTs: Long
    get() = PrefsManager.getLong(FIRST_APP_USAGE_TS, 0L)

  override val lastAppErrorTs: Long
    get() = PrefsManager.getLong(LAST_APP_ERROR_TS, 0L)

  override fun setLastAppErrorTs(ts: Long) {
    PrefsManager.setLong(LAST_APP_ERROR_TS, ts)
  }

  /**
   * Keys carry the class name as a prefix to keep them apart from other PrefsManager entries;
   * renaming one orphans the value already stored under it.
   */
  companion object {
    private const val LAST_SEEN_TS = "AppRatingPersistenceManager.LAST_SEEN_TS"
    private const val FIRST_APP_USAGE_TS = "AppRatingPersistenceManager.FIRST_APP_USAGE_TS"
    private const val VERSION_RATED = "AppRatingPersistenceManager.VERSION_RATED"
    private const val APP_VERSION = "AppRatingPersistenceManager.APP_VERSION"
    private const val LAST_APP_USAGE_TS = "AppRatingPersistenceManager.LAST_APP_USAGE_TS"
    private const val LAST_APP_ERROR_TS = "AppRatingPersistenceManager.LAST_APP_ERROR_TS"
    private const val COUNTER_VALUE = "AppRatingPersistenceManager.COUNTER_VALUE"
  }
}
