package ad.creation

/**
 * The outcome of an ad creation that the loader waits for.
 */
enum class AdState {
    SUCCESS,
    FAILED,
}
