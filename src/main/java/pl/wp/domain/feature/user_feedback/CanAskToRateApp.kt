/*
 * Suspend boolean check, invoked like a function, gating the rate-app prompt.
 */
package pl.wp.domain.feature.user_feedback

interface CanAskToRateApp {

    suspend operator fun invoke(): Boolean
}
