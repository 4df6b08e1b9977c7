/*
 * A key-value remote configuration source that is refreshed, then read by name as typed values.
 */
package pl.wp.pocztao2.remote_config.base

interface Config {

    suspend fun fetchAndActivate()

    fun getBoolean(name: String): Boolean

    fun getString(name: String): String

    fun getLong(name: String): Long
}
