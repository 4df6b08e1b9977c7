/*
 * Wraps a caller's remote fetch and save so that paged results, keyed by an offset marker, can
 * reuse a locally stored ETag and offset info. getOperations builds a fetch that looks up the
 * stored record for the endpoint, email and marker and hands it to the caller's fetch. If that
 * throws DataNotModifiedException, it falls back to the stored marker, count and ETag with a null
 * result. Its save runs the caller's save and then writes a new record. fetchAndSave runs that
 * fetch and that save once each and returns what was fetched.
 */
package pl.wp.data.base.utils

import pl.wp.data.base.exceptions.DataNotModifiedException
import pl.wp.data.base.retrofit.etag.ResultWithETag
import pl.wp.data.offset.local.OffsetInfoLocalDto
import pl.wp.data.offset.local.OffsetInfoLocalRepository

class FetchOffsetWithETag(private val offsetInfoLocalRepository: OffsetInfoLocalRepository) {

    interface OffsetData {
        val nextOffsetMarker: String?
        val allItemsCount: Int?
    }

    data class OffsetInfo<RemoteResult>(
        val nextOffsetMarker: String?,
        val allItemsCount: Int?,
        val eTag: String?,
        val result: RemoteResult?
    )

    data class Operations<RemoteResult>(
        val fetch: suspend () -> OffsetInfo<RemoteResult>,
        val save: suspend (OffsetInfo<RemoteResult>) -> Unit
    )

    fun <RemoteResult : OffsetData> getOperations(
        email: String,
        endpoint: OffsetInfoLocalDto.Endpoint,
        marker: String?,
        fetch: suspend (OffsetInfoLocalDto?) -> ResultWithETag<RemoteResult>,
        save: suspend (OffsetInfo<RemoteResult>) -> Unit,
    ): Operations<RemoteResult> {
        /**
         * The stored record is read each time this lambda runs, not when getOperations builds the
         * operations.
         */
        val fetchWrapper: suspend () -> OffsetInfo<RemoteResult> = {
            val storedOffsetInfoLocalDto = offsetInfoLocalRepository.findOffsetInfo(
                endpoint = endpoint,
                userEmail = email,
                currentMarker = marker
            )
            try {
                val resultWithETag = fetch(storedOffsetInfoLocalDto)
                OffsetInfo(
                    nextOffsetMarker = resultWithETag.result?.nextOffsetMarker,
                    allItemsCount = resultWithETag.result?.allItemsCount,
                    eTag = resultWithETag.eTag,
                    result = resultWithETag.result
                )
            } catch (e: DataNotModifiedException) {
                // A not-modified response carries no result, so the stored offset data stands in
                // for it; if nothing was stored, every field is null.
                OffsetInfo(
                    nextOffsetMarker = storedOffsetInfoLocalDto?.nextOffsetMarker,
                    allItemsCount = storedOffsetInfoLocalDto?.allItemsCount,
                    eTag = storedOffsetInfoLocalDto?.eTag,
                    result = null
                )
            }
        }

        /**
         * The caller's save runs before the offset record is written, so if it throws, the new
         * ETag is not stored.
         */
        val saveWrapper: suspend (OffsetInfo<RemoteResult>) -> Unit = {
            save(it)
            saveOffsetInfo(it, endpoint, email, marker)
        }

        return Operations(fetch = fetchWrapper, save = saveWrapper)
    }

    /**
     * scope is used as the email that keys the stored offset info.
     */
    suspend fun <RemoteResult : OffsetData> fetchAndSave(
        scope: String,
        endpoint: OffsetInfoLocalDto.Endpoint,
        currentMarker: String?,
        fetchNew: suspend (OffsetInfoLocalDto?) -> ResultWithETag<RemoteResult>,
        save: suspend (OffsetInfo<RemoteResult>) -> Unit,
    ): OffsetInfo<RemoteResult> {
        val operations = getOperations(
            email = scope,
            endpoint = endpoint,
            marker = currentMarker,
            fetch = fetchNew,
            save = save
        )

        val fetched = operations.fetch()
        operations.save(fetched)
        return fetched
    }

    private suspend fun saveOffsetInfo(
        offsetInfo: OffsetInfo<*>,
        endpoint: OffsetInfoLocalDto.Endpoint,
        email: String,
        marker: String?
    ) {
        // Only a fresh response with both an ETag and a result is stored; the not-modified
        // fallback has a null result, so the existing record stays as it is.
        if (offsetInfo.eTag != null && offsetInfo.result != null) {
            offsetInfoLocalRepository.saveOffsetInfo(
                OffsetInfoLocalDto(
                    endpoint = endpoint,
                    eTag = offsetInfo.eTag,
                    userEmail = email,
                    currentMarker = marker,
                    nextOffsetMarker = offsetInfo.nextOffsetMarker,
                    allItemsCount = offsetInfo.allItemsCount,
                )
            )
        }
    }

}
