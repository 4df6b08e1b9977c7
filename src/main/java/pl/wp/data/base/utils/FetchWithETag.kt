/*
 * Wraps a caller's remote fetch and local save so each request carries the eTag last stored for an
 * endpoint and email pair. getOperations hands back the two steps as separate suspend lambdas,
 * while invoke runs fetch then save at once and returns the result.
 */
package pl.wp.data.base.utils

import pl.wp.data.base.retrofit.etag.ResultWithETag
import pl.wp.data.etag.local.ETagLocalDto
import pl.wp.data.etag.local.ETagLocalRepository

class FetchWithETag(private val eTagLocalRepository: ETagLocalRepository) {

    // Fetch sends the locally stored eTag; save stores the result and then the eTag returned with it.
    fun <RemoteResult> getOperations(
        email: String,
        endpoint: ETagLocalDto.Endpoint,
        fetch: suspend (eTag: String?) -> ResultWithETag<RemoteResult>,
        save: suspend (RemoteResult) -> Unit
    ): Operations<RemoteResult> {
        return Operations(
            fetch = {
                val eTagLocal = eTagLocalRepository.getByEndpointAndEmail(endpoint, email)
                fetch(eTagLocal?.eTag)
            },
            save = { resultWithETag ->
                @Suppress("UNCHECKED_CAST")
                save(resultWithETag.result as RemoteResult)
                resultWithETag.eTag?.let {
                    // A response without an eTag leaves the stored one untouched, so the next
                    // fetch resends the old value.
                    eTagLocalRepository.save(ETagLocalDto(endpoint, it, email))
                }
            }
        )
    }

    data class Operations<RemoteResult>(
        val fetch: suspend () -> ResultWithETag<RemoteResult>,
        val save: suspend (ResultWithETag<RemoteResult>) -> Unit
    )

    suspend operator fun <RemoteResult> invoke(
        email: String,
        endpoint: ETagLocalDto.Endpoint,
        fetch: suspend (eTag: String?) -> ResultWithETag<RemoteResult>,
        save: suspend (RemoteResult) -> Unit
    ): RemoteResult {
        val (fetchOperation, saveOperation) = getOperations(email, endpoint, fetch, save)
        /**
         * Save finishes before the result is returned, so if save throws, the caller gets no
         * result and no new eTag is stored.
         */
        fetchOperation().also { saveOperation(it) }.also {
            @Suppress("UNCHECKED_CAST")
            return it.result as RemoteResult
        }
    }

}
