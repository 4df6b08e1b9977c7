package pl.wp.scriptorium.scribes.base

/**
 * Told of the errors a scribe meets while handling an event.
 */
interface ScribeErrorDelegate {

    fun onError(error: ScribeError)
}
