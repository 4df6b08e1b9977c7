/*
 * Contract for starting a data prefetch and for cancelling it so it can start again.
 */
package pl.wp.pocztao2.domain.user.prefetch

interface DataPrefetchStarter {
    fun tryToStartPrefetch()
    fun reset()
}
