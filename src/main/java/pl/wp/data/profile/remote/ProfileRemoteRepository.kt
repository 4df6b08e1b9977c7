/*
 * Contract for fetching the remote profile, given a previously received ETag.
 */
package pl.wp.data.profile.remote

import pl.wp.data.base.retrofit.etag.ResultWithETag

internal interface ProfileRemoteRepository {
    suspend fun fetchProfile(eTag: String?): ResultWithETag<ProfileRemoteResult>
}
