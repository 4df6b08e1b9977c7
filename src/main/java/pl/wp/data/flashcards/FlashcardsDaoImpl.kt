package pl.wp.data.flashcards

import dagger.Lazy
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.minutes
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.UserCacheClearable
import pl.wp.data.flashcards.functions.GetFlashcardsOptionsFromRemote
import pl.wp.data.flashcards.local.FlashcardsLocalRepository
import pl.wp.data.flashcards.local.FlashcardsSettingsLocalRepository
import pl.wp.data.flashcards.mappers.FlashcardTypeEntityToDtoMapper
import pl.wp.data.flashcards.mappers.InvoicePaymentStatusToRemoteRequestMapper
import pl.wp.data.flashcards.remote.FlashcardsRemoteRepository
import pl.wp.data.flashcards.remote.result.FlashcardsOptionsResult
import pl.wp.data.message.mappers.MapInvoiceFlashcardLocalDtoToEntity
import pl.wp.domain.data.FlashcardsDao
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.feature.base.SessionException
import pl.wp.scriptorium.logThrowableWithTag

internal class FlashcardsDaoImpl(
    private val flashcardsSettingsLocalRepository: FlashcardsSettingsLocalRepository,
    private val flashcardLocalRepository: Lazy<FlashcardsLocalRepository>,
    private val flashcardsRemoteRepository: Lazy<FlashcardsRemoteRepository>,
    private val flashcardTypeEntityToDtoMapper: FlashcardTypeEntityToDtoMapper,
    private val mapInvoiceFlashcardLocalDtoToEntity: MapInvoiceFlashcardLocalDtoToEntity,
    private val invoicePaymentStatusRequestMapper: InvoicePaymentStatusToRemoteRequestMapper,
    private val getFlashcardsOptionsFromRemote: Lazy<GetFlashcardsOptionsFromRemote>,
    private val fetchCacheBuilder: FetchCacheBuilder<String, FlashcardsOptionsResult.FlashcardsOptions?>,
) : FlashcardsDao, UserCacheClearable {

    private var fetchCache = createNewCache()

    /**
     * Remote options are kept per email for five minutes before being fetched again.
     */
    private fun createNewCache() = fetchCacheBuilder
        .setRemoteDataProvider { email: String ->
            getFlashcardsOptionsFromRemote.get()(email)
        }
        .setOnNotModified { null }
        .build { cacheDuration = 5.minutes }

    /**
     * The remote answer wins. The stored local setting is used only when the remote path gives
     * null, including after a logged failure.
     */
    override suspend fun getFlashcardsByType(email: String, flashcardType: Flashcard.Type): Boolean? =
        isEnabledOnRemote(email, flashcardType) ?: isEnabledOnLocal(email, flashcardType)

    /**
     * Swapping in a fresh cache drops every cached email at once instead of evicting them one by
     * one.
     */
    override fun clear() {
        fetchCache = createNewCache()
    }

    private suspend fun isEnabledOnLocal(email: String, flashcardType: Flashcard.Type): Boolean? {
        val mapped = flashcardTypeEntityToDtoMapper.map(flashcardType)
        val local = flashcardsSettingsLocalRepository.getSettings(email, mapped)
        return local?.isEnabled
    }

    private suspend fun isEnabledOnRemote(email: String, flashcardType: Flashcard.Type): Boolean? =
        fetchCache.get(email)
            .map { options ->
                when (flashcardType) {
                    // Every type other than INVOICE reads the delivery flag, so new types fall
                    // into that branch.
                    Flashcard.Type.INVOICE -> options?.isInvoiceFlashcardEnabled
                    else -> options?.isDeliveryFlashcardEnabled
                }
            }.onFailure {
                // Cancellation and session errors propagate; anything else is logged and yields null
                if (it is CancellationException || it is SessionException) {
                    // Rethrowing here escapes getOrNull, so cancellation and session errors reach
                    // the caller instead of becoming null.
                    throw it
                }
                it.logThrowableWithTag(this@FlashcardsDaoImpl)
            }.getOrNull()
}
