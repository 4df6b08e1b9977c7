/*
 * Fetches flashcard options for an account from the remote repository through the shared
 * ETag-aware fetch helper, then saves each reported flag as a local setting. invoke gives
 * fetchWithETag the email, the FLASHCARD_OPTIONS endpoint key, a fetch lambda and a save lambda.
 * The fetch lambda passes the possibly null ETag to the remote repository and maps the result to
 * its options object. The save lambda writes those options for the same email, one setting per
 * flashcard type.
 */
package pl.wp.data.flashcards.functions

import pl.wp.data.base.retrofit.etag.ResultWithETag
import pl.wp.data.base.retrofit.etag.map
import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.etag.local.ETagLocalDto
import pl.wp.data.flashcards.local.FlashcardSettingsLocalDto
import pl.wp.data.flashcards.local.FlashcardsSettingsLocalRepository
import pl.wp.data.flashcards.remote.FlashcardsRemoteRepository
import pl.wp.data.flashcards.remote.result.FlashcardsOptionsResult
import pl.wp.domain.base.mapper.MappingRequirements

class GetFlashcardsOptionsFromRemote(
    private val flashcardsRemoteRepository: FlashcardsRemoteRepository,
    private val flashcardsSettingsLocalRepository: FlashcardsSettingsLocalRepository,
    private val fetchWithETag: FetchWithETag,
) {
    suspend operator fun invoke(email: String) = fetchWithETag(
        email = email,
        endpoint = ETagLocalDto.Endpoint.FLASHCARD_OPTIONS,
        fetch = fetchRemoteOptions@{ eTag ->
            fetchOptions(eTag).map { result ->
                with(MappingRequirements) { result?.data?.flashcardsOptions.requireNotNull() }
            }
        },
        save = persistOptions@{ options -> persistOptionsFromRemote(options, email) },
    )

    private suspend fun fetchOptions(eTag: String?): ResultWithETag<FlashcardsOptionsResult> =
        flashcardsRemoteRepository.fetchFlashcardsOptions(eTag)

    private suspend fun persistOptionsFromRemote(options: FlashcardsOptionsResult.FlashcardsOptions, email: String) {
        // A null flag writes nothing, so the stored setting for that type stays as it was; for
        // example, invoice true with delivery null saves only an INVOICE row.
        options.isInvoiceFlashcardEnabled?.let {
            saveFlashcardSetting(
                isEnabled = it,
                email = email,
                type = FlashcardSettingsLocalDto.FlashcardType.INVOICE,
            )
        }
        options.isDeliveryFlashcardEnabled?.let {
            saveFlashcardSetting(
                isEnabled = it,
                email = email,
                type = FlashcardSettingsLocalDto.FlashcardType.DELIVERY,
            )
        }
    }

    private suspend fun saveFlashcardSetting(isEnabled: Boolean, email: String, type: FlashcardSettingsLocalDto.FlashcardType) {
        flashcardsSettingsLocalRepository.saveSettings(
            FlashcardSettingsLocalDto(
                email = email,
                type = type,
                isEnabled = isEnabled,
            ),
        )
    }
}
