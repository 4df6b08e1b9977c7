package pl.wp.data.flashcards.local

/**
 * Local storage of flashcards; it has no operations of its own yet.
 */
interface FlashcardsLocalRepository
