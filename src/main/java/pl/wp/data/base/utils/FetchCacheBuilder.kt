package pl.wp.data.base.utils

import kotlin.time.Duration
import pl.wp.data.base.exceptions.DataNotModifiedException
import pl.wp.domain.system.clock.Clock

/**
 * The builder pattern for FetchCache allows for chaining configuration methods, making the setup process more intuitive and readable.
 *
 * @param setRemoteDataProvider A suspending function that provides data from a remote source. This function must be set.
 * It takes a single parameter of type [Parameters] and returns the fetched data.
 *
 * @param setOnError A suspending function to handle fetching errors.
 * The function is provided with the exception that occurred during the data fetching and the data passed along with it.
 * By default the exception is rethrown.
 *
 * @param onError A simpler variant of `setOnError` that is provided with the exception only.
 *
 * @param setOnNotModified A suspending function to be invoked instead of the error handler when the
 * remote data fetch fails with a DataNotModifiedException.
 */
class FetchCacheBuilder<Parameters, ResultType>(private val clock: Clock) {
    var cacheDuration: Duration = Duration.ZERO
    /**
     * Never defaulted: build throws UninitializedPropertyAccessException unless
     * setRemoteDataProvider was called first.
     */
    private lateinit var remoteFetch: suspend (Parameters) -> ResultType
    private var onNotModified: (suspend (Parameters) -> ResultType)? = null
    private var onError: suspend (Throwable, Parameters) -> ResultType = { t, _ -> throw t }

    /**
     * The action runs before any field is read, so settings made inside it reach the cache; calls
     * made after build only affect later builds.
     */
    fun build(
        action: FetchCacheBuilder<Parameters, ResultType>.() -> Unit = ::doNothing,
    ): FetchCache<Parameters, ResultType> {
        action()

        return FetchCache(
            remoteFetch = remoteFetch,
            onError = createOnError(),
            timeToRefetch = cacheDuration,
            clock = clock
        )
    }

    private fun createOnError(): suspend (Throwable, Parameters) -> ResultType {
        // Local copies let the nullable var smart-cast and fix both handlers at build time.
        val onNotModified = onNotModified
        val onError = onError
        if (onNotModified != null) {
            return { t, fetchData ->
                if (t is DataNotModifiedException) {
                    onNotModified.invoke(fetchData)
                } else {
                    // Uses the error handler captured at build time, so a later setOnError or
                    // onError only affects later builds.
                    onError.invoke(t, fetchData)
                }
            }
        } else {
            // Without a not-modified handler, DataNotModifiedException reaches onError and is
            // rethrown by default.
            return onError
        }
    }

    fun setOnNotModified(value: suspend (Parameters) -> ResultType): FetchCacheBuilder<Parameters, ResultType> {
        this.onNotModified = value
        return this
    }

    /**
     * Shares one slot with setOnError; whichever is called last wins.
     */
    fun onError(value: suspend (Throwable) -> ResultType): FetchCacheBuilder<Parameters, ResultType> {
        this.onError = { t, _ -> value(t) }
        return this
    }

    fun setOnError(value: suspend (Throwable, Parameters) -> ResultType): FetchCacheBuilder<Parameters, ResultType> {
        this.onError = value
        return this
    }

    fun setRemoteDataProvider(value: suspend (Parameters) -> ResultType): FetchCacheBuilder<Parameters, ResultType> {
        this.remoteFetch = value
        return this
    }

    companion object {
        private fun doNothing(fetchCacheBuilder: FetchCacheBuilder<*, *>) { }
    }
}
