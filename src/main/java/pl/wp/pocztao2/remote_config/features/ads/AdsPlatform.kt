package pl.wp.pocztao2.remote_config.features.ads

/**
 * The ads platform that the remote config names ("tabula" or "wp").
 */
enum class AdsPlatform {
    TABULA,
    WP,
}
