/*
 * Suspending contract for fetching the remote result for an offset info request.
 */
package pl.wp.data.message.remote.offset_info

import pl.wp.data.message.remote.offset_info.result.OffsetInfoRemoteResult

interface OffsetInfoRemoteRepository {

    suspend fun fetchOffsetInfo(request: OffsetInfoRequest): OffsetInfoRemoteResult
}
