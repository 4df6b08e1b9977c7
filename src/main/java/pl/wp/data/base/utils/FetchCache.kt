package pl.wp.data.base.utils

import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import pl.wp.domain.feature.base.SessionException
import pl.wp.domain.system.clock.Clock

/**
 * Helper class that deduplicates request sent at the same time:
 * e.g. if 'get' is called 3 times then the data will be invoked only once
 *
 * [onError] - provides alternative answer when error occurred - for instance error resolver
 */
public class FetchCache<Parameters, ResultType>(
    private val remoteFetch: suspend (Parameters) -> ResultType,
    private val onError: suspend (Throwable, Parameters) -> ResultType,
    private val timeToRefetch: Duration,
    private val clock: Clock,
) {
    /**
     * Sends fetch request with parameters or forces refresh if force is true
     */
    private data class FetchRequest<Parameters>(val parameters: Parameters, val force: Boolean)

    /**
     * Channel for requests to fetch
     */
    private val requests = Channel<FetchRequest<Parameters>>()

    /**
     * Holds parameters, fetch result and the time of the fetch
     */
    private data class FetchData<Parameters, ResultType>(val parameters: Parameters, val result: Result<ResultType>, val fetchTime: Duration)

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Shared flow which holds request parameters and associated fetch result.
     * Fetch is performed if it is forced, if there was no fetch with same parameters,
     * if previous fetch was unsuccessful or if previous result is outdated.
     */
    private val dataFlow: SharedFlow<FetchData<Parameters, ResultType>?> =
        requests
            .receiveAsFlow()
            .replayUntilValid { fetchData(it) }
            .shareIn(scope, SharingStarted.Eagerly)

    suspend fun forceGet(parameters: Parameters): Result<ResultType> {
        return get(FetchRequest(parameters, force = true))
    }

    suspend fun get(parameters: Parameters): Result<ResultType> {
        return get(FetchRequest(parameters, force = false))
    }

    /**
     * Subscribes before sending the request, so the reply cannot be emitted before this caller
     * listens. Results for other parameters share the flow and are filtered out. The initial null
     * and results for other callers are skipped.
     */
    private suspend fun get(fetchRequest: FetchRequest<Parameters>): Result<ResultType> {
        return dataFlow
            .onSubscription { requests.send(fetchRequest) }
            .filter { it?.parameters == fetchRequest.parameters }
            .mapNotNull { it?.result }
            .first()
    }

    private val currentTimeMillis: Duration
        get() = clock.currentTimeMillis().milliseconds

    /**
     * With timeToRefetch of 5s and a fetch at 10000 ms, the result is reused until 14999 ms and
     * fetched again from 15000 ms.
     */
    private fun isValid(lastFetchTime: Duration): Boolean = timeToRefetch.isInfinite() || currentTimeMillis - lastFetchTime < timeToRefetch

    private suspend fun fetchData(parameters: Parameters): Result<ResultType> =
        runCatching { remoteFetch(parameters) }
            .recoverCatching {
                // These exceptions stay failures and skip onError. A failed result is never
                // reused, so the next get fetches again.
                when (it) {
                    is CancellationException, is SessionException -> throw it
                    else -> onError(it, parameters)
                }
            }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun Flow<FetchRequest<Parameters>>.replayUntilValid(getResult: suspend (Parameters) -> Result<ResultType>) =
        scan(null) { data: FetchData<Parameters, ResultType>?, request ->
            if (!request.force &&
                data != null &&
                data.result.isSuccess &&
                data.parameters == request.parameters &&
                isValid(data.fetchTime)
            ) {
                // Re-emitting the cached entry still reaches the waiting caller, because a shared
                // flow emits equal values again.
                data
            } else {
                // Requests are handled one at a time, so a caller queued behind a fetch with the
                // same parameters gets its cached result. The fetch time is taken after the fetch
                // returns.
                FetchData(request.parameters, getResult(request.parameters), currentTimeMillis)
            }
        }
}
