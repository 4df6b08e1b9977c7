package ad.creation

/**
 * What an ad view reports once its content has loaded or failed.
 */
enum class AdLoadResult {
    Success,
    Fail,
}
