package pl.wp.data.aliases.remote

import pl.wp.data.base.retrofit.etag.ResultWithETag

interface AliasesRemoteRepository {
    /**
     * The account's aliases; [eTag] goes out as If-None-Match.
     */
    suspend fun fetchAliases(eTag: String?): ResultWithETag<AliasesRemoteResult>
}
