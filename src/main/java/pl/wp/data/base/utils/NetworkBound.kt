package pl.wp.data.base.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.wp.data.base.exceptions.DataNotModifiedException
import pl.wp.data.base.retrofit.etag.ResultWithETag
import pl.wp.data.etag.local.ETagLocalDto
import kotlin.coroutines.cancellation.CancellationException

/**
 * Emits what [localFetch] reads, then fetches with the ETag stored under [localKey] for [email],
 * saves the result and emits the local data again. A not-modified answer leaves the first
 * emission standing; any other failure goes to [onFetchFailed].
 */
fun <Local, Remote> FetchWithETag.networkBound(
    email: String,
    localKey: ETagLocalDto.Endpoint,
    localFetch: suspend () -> Local,
    remoteFetch: suspend (eTag: String?) -> ResultWithETag<Remote>,
    saveFetchResult: suspend (Remote) -> Unit,
    onFetchFailed: (Throwable) -> Unit,
): Flow<Local> = flow {
    emit(localFetch())
    val fetched = try {
        invoke(email, localKey, remoteFetch, saveFetchResult)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: DataNotModifiedException) {
        false
    } catch (t: Throwable) {
        onFetchFailed(t)
        false
    }
    if (fetched) emit(localFetch())
}
