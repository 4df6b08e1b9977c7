/*
 * Contract for reading the logged-in user's on/off flags for flashcard types.
 */
package pl.wp.domain.feature.settings

import pl.wp.domain.data.model.FlashcardsOptions

interface GetFlashcardsOptions {
  suspend operator fun invoke(): FlashcardsOptions
}
