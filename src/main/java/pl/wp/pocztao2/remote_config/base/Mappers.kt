/*
 * Config readers that turn blank strings and negative longs into null.
 */
package pl.wp.pocztao2.remote_config.base

internal fun Config.getStringOrNull(name: String): String? = getString(name).ifBlank { null }

internal fun Config.getULongOrNull(name: String) = getLong(name)
        .takeIf { it >= 0 }
        ?.toULong()
