/*
 * Fetches the user's profile folder labels over Retrofit, sending the caller's ETag as
 * If-None-Match and returning the result wrapped with its ETag.
 */
package pl.wp.data.folders.remote.profile_folders

import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.base.retrofit.etag.ResultWithETag
import retrofit2.http.GET
import retrofit2.http.Header

internal class ProfileFoldersRemoteRepositoryImpl(
    endpointsCreator: DefaultEndpointsCreator,
) : ProfileFoldersRemoteRepository {
    /**
     * The endpoint proxy is built on first use, not when the repository is constructed.
     */
    private val endpoints by endpointsCreator.createLazy(ProfileFoldersEndpoints::class)

    override suspend fun fetchProfileFolders(eTag: String?) = endpoints.fetchProfileFolders(eTag)

    private interface ProfileFoldersEndpoints {
        // The %2B sequences are URL-encoded plus signs, so omit gets one plus-joined list of
        // profile fields to leave out of the response.
        @GET(
            "/api/v1/mobile/profile" +
                "?all_seg=1" +
                "&omit=" +
                "account_name" +
                "%2Bname" +
                "%2Bsurname" +
                "%2Badv_uuid" +
                "%2Bphoto" +
                "%2Bpayments_mode" +
                "%2Bdeveloper_options_activated" +
                "%2Bhighlights_onboarding" +
                "%2Bhighlights",
        )
        suspend fun fetchProfileFolders(
            @Header("If-None-Match") eTag: String?,
        ): ResultWithETag<ProfileFoldersRemoteResult>
    }
}
