package pl.wp.data.base.realm

/**
 * Configures the database once per process, before its first use.
 */
interface DatabaseOneTimeInitializer {
	fun initialize()
}
