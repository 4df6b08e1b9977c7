package pl.wp.domain.data.model

/**
 * Which flashcard types the user has enabled.
 */
data class FlashcardsOptions(
    val invoiceEnabled: Boolean,
    val deliveryEnabled: Boolean,
)
