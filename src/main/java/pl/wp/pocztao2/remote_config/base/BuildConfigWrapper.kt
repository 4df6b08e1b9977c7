/*
 * Supplies the interval, in seconds, passed to each remote fetch.
 */
package pl.wp.pocztao2.remote_config.base

internal class BuildConfigWrapper {
    // 12 hours
    val refreshIntervalSeconds = 43200L
}
