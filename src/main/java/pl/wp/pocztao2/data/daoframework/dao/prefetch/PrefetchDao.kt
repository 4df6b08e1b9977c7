/*
 * Contract for persisting whether the prefetch has completed.
 */
package pl.wp.pocztao2.data.daoframework.dao.prefetch

interface PrefetchDao {
	fun setPrefetchDone(prefetchDone: Boolean)
	fun isPrefetchDone(fallbackValue: Boolean): Boolean
}
