package pl.wp.data.base.utils

import pl.wp.data.base.exceptions.DataNotModifiedException
import pl.wp.data.base.retrofit.etag.ResultWithETag
import pl.wp.data.offset.local.OffsetInfoLocalDto
import pl.wp.data.offset.local.OffsetInfoLocalRepository

/**
 * Wraps a paged fetch so the ETag, next marker and item count are kept per endpoint, email and
 * requested marker.
 */
class FetchOffsetWithETag(private val offsetInfoLocalRepository: OffsetInfoLocalRepository) {

    interface OffsetData {
        val nextOffsetMarker: String?
        val allItemsCount: Int?
    }

    data class OffsetInfo<RemoteResult>(
        val nextOffsetMarker: OffsetMarker?,
        val allItemsCount: Int?,
        val eTag: ETag?,
        val result: RemoteResult?
    )

    data class Operations<RemoteResult>(
        val fetch: suspend () -> OffsetInfo<OffsetData>,
        val save: suspend (OffsetInfo<OffsetData>) -> Unit
    )

    fun getOperations(
        email: String,
        endpoint: OffsetInfoLocalDto.Endpoint,
        marker: OffsetMarker?,
        fetch: suspend (OffsetInfoLocalDto?) -> ResultWithETag<OffsetData>,
        save: suspend (OffsetInfo<OffsetData>) -> Unit,
    ): Operations<OffsetData> {
        /**
         * The stored record is read before fetching so fetch can use it and a not-modified reply
         * can fall back on it.
         */
        val fetchWrapper: suspend () -> OffsetInfo<OffsetData> = {
            val storedOffsetInfoLocalDto = offsetInfoLocalRepository.getOffsetInfo(
                endpoint = endpoint,
                email = email,
                nextOffset = marker
            )
            try {
                val resultWithETag = fetch(storedOffsetInfoLocalDto)
                OffsetInfo(
                    nextOffsetMarker = resultWithETag.result.nextOffsetMarker,
                    allItemsCount = resultWithETag.result.allItemsCount,
                    eTag = resultWithETag.eTag,
                    result = resultWithETag.result
                )
            } catch (e: DataNotModifiedException) {
                // Not modified: reuse the stored paging values with a null result; all fields are
                // null when nothing was stored.
                OffsetInfo(
                    nextOffsetMarker = storedOffsetInfoLocalDto?.nextOffsetMarker,
                    allItemsCount = storedOffsetInfoLocalDto?.allItemsCount,
                    eTag = storedOffsetInfoLocalDto?.eTag,
                    result = null
                )
            }
        }

        /**
         * The caller's save runs first, so if it throws, no offset info is persisted.
         */
        val saveWrapper: suspend (OffsetInfo<OffsetData>) -> Unit = {
            save(it)
            saveOffsetInfo(it, endpoint, email, marker)
        }

        return Operations(fetch = fetchWrapper, save = saveWrapper)
    }

    suspend operator fun invoke(
        email: String,
        endpoint: OffsetInfoLocalDto.Endpoint,
        marker: OffsetMarker?,
        fetch: suspend (OffsetInfoLocalDto?) -> ResultWithETag<OffsetData>,
        save: suspend (OffsetInfo<OffsetData>) -> Unit,
    ): OffsetInfo<OffsetData> {
        val operations = getOperations(
            email = email,
            endpoint = endpoint,
            marker = marker,
            fetch = fetch,
            save = save
        )

        val fetched = operations.fetch()
        // Save runs for not-modified results too, with a null result.
        operations.save(fetched)
        return fetched
    }

    private suspend fun saveOffsetInfo(
        offsetInfo: OffsetInfo<OffsetData>,
        endpoint: OffsetInfoLocalDto.Endpoint,
        email: String,
        marker: OffsetMarker?
    ) {
        // Only a fresh result with an ETag is stored, so a not-modified reply keeps the previous
        // record.
        if (offsetInfo.eTag != null && offsetInfo.result != null) {
            offsetInfoLocalRepository.save(
                OffsetInfoLocalDto(
                    endpoint = endpoint,
                    eTag = offsetInfo.eTag,
                    email = email,
                    offsetMarker = marker,
                    nextOffsetMarker = offsetInfo.nextOffsetMarker,
                    allItemsCount = offsetInfo.allItemsCount,
                )
            )
        }
    }

}
