/*
 * Lets non-suspending callers use the suspending GetFlashcardsOptions lookup by blocking the
 * calling thread until the options are returned.
 */
package pl.wp.pocztao2.domain.flashcards

import kotlinx.coroutines.runBlocking
import pl.wp.domain.data.model.FlashcardsOptions
import pl.wp.domain.feature.settings.GetFlashcardsOptions
import pl.wp.ui_shared.commons.CoroutineDispatchers

class GetFlashcardsOptionsBlocking(
    private val getFlashcardsOptions: GetFlashcardsOptions,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    /**
     * The lookup runs on the io dispatcher, and the caller's thread waits for its result or
     * exception.
     */
    operator fun invoke(): FlashcardsOptions = runBlocking(coroutineDispatchers.io) {
        getFlashcardsOptions()
    }
}
