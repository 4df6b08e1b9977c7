/*
 * Carries whether to show an unsubscribe confirmation and for how many days a confirmation is
 * remembered, compared by both values.
 */
package pl.wp.domain.data.model

/**
 * Data needed for unsubscribe confirmation implementation
 */
class UnsubscribeConfirmationData(
    val shouldShowConfirmation: Boolean,
    val daysToRememberConfirmed: Int,
) {
    override fun equals(other: Any?) = other is UnsubscribeConfirmationData &&
        this.shouldShowConfirmation == other.shouldShowConfirmation &&
        this.daysToRememberConfirmed == other.daysToRememberConfirmed

    /**
     * Combines both hashes with the 31 multiplier; for example, true and 7 give 31 * 1231 + 7 =
     * 38168, since true hashes to 1231.
     */
    override fun hashCode(): Int {
        var result = shouldShowConfirmation.hashCode()
        result = 31 * result + daysToRememberConfirmed.hashCode()
        return result
    }

    override fun toString(): String =
        "UnsubscribeConfirmationData(shouldShowConfirmation=$shouldShowConfirmation, daysToRememberConfirmed=$daysToRememberConfirmed)"
}
