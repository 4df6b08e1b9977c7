/*
 * Contract for fetching flashcards options from the server, optionally conditional on an entity
 * tag.
 */
package pl.wp.data.flashcards.remote

import pl.wp.data.base.retrofit.etag.ResultWithETag
import pl.wp.data.flashcards.remote.result.FlashcardsOptionsResult

interface FlashcardsRemoteRepository {

    suspend fun fetchFlashcardsOptions(eTag: String?): ResultWithETag<FlashcardsOptionsResult>
}
