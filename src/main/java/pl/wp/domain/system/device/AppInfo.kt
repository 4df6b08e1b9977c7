package pl.wp.domain.system.device

/**
 * Facts about the installed app: its brand, version and build.
 */
interface AppInfo {
    var enabled: Boolean
    val debugFeatureEnabled: Boolean
    val appVersion: String
    val buildNumber: Int
    val domain: String
    val brand: BRAND
    val appName: String
    val versionType: VERSION

    /**
     * The version name of the installed package, or null when it cannot be read.
     */
    fun versionName(): String?

    /**
     * Whether this is a debug build; the data layer's HTTP logging shows bodies only then.
     */
    fun isDebug(): Boolean

    /**
     * Whether this is a beta build; WorkManager logs at DEBUG only then.
     */
    fun isBetaBuild(): Boolean

    /**
     * The mail brand the app is built for.
     */
    enum class BRAND {
        WP,
        O2,
    }

    enum class VERSION {
        DEV,
        PROD,
    }
}
