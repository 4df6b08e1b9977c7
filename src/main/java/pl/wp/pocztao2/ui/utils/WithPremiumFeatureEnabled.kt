/*
 * Runs the premium-feature check off the caller's thread and passes the result to a callback. The
 * check runs on the io dispatcher inside the caller's scope; any failure other than cancellation
 * is logged and reported as false, and the action then runs on the scope's own context.
 */
package pl.wp.pocztao2.ui.utils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.wp.domain.feature.base.UndefinedException
import pl.wp.domain.feature.premium.IsPremiumFeatureEnabled
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

class WithPremiumFeatureEnabled(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val isPremiumFeatureEnabled: IsPremiumFeatureEnabled
) {

    fun checkPremiumFeature(scope: CoroutineScope, action: (Boolean) -> Unit) {
        scope.launch {
            val isFeatureEnabled = withContext(coroutineDispatchers.io) {
                runCatching {
                    isPremiumFeatureEnabled()
                }.getOrElse {
                    // Rethrowing keeps cancellation working, so a cancelled scope ends quietly
                    // instead of logging an error and calling the action with false.
                    if (it is CancellationException) throw it
                    UndefinedException(it).logThrowableWithTag(this@WithPremiumFeatureEnabled)
                    false
                }
            }

            action(isFeatureEnabled)
        }
    }
}
