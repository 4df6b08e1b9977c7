package pl.wp.pocztao2.remote_config.base

/**
 * A feature of the remote config: its settings, read from the active remote values, and whether
 * it is on.
 */
interface Feature {
    val enabled: Boolean
}
