package com.talsano.surveys.targeting.displayfilter

import com.talsano.surveys.targeting.ActiveScreen
import com.talsano.surveys.targeting.provider.ActiveScreenProvider
import com.talsano.surveys.utils.TimestampProvider

class ScreenDisplayFilter(
    val screens: List<String>,
    val delayInSeconds: Int,
    private val activeScreenProvider: ActiveScreenProvider,
    private val timestampProvider: TimestampProvider,
) : DisplayFilter {
    override fun shouldDisplay(): Boolean {
        // With no screen conditions this filter never blocks display.
        if (screens.isEmpty()) return true
        val activeScreens = activeScreenProvider.activeScreens()
        // Being on any one listed screen is enough to display.
        val results =
            screens.map {
                isScreenConditionMet(it, activeScreens)
            }
        return if (results.isEmpty()) false else results.any { it }
    }

    fun isScreenConditionMet(
        conditionScreen: String,
        activeScreens: Set<ActiveScreen>,
    ): Boolean {
        val matchingScreen = activeScreens.find { it.name == conditionScreen } ?: return false
        // A zero delay passes at once; otherwise, e.g. 5 s, the screen must have been active for
        // at least 5000 ms, so the check made when ScreenDelayTargeting's wait ends passes.
        return delayInSeconds == 0 || matchingScreen.timestamp + delayInSeconds * 1000 <= timestampProvider.now()
    }
}
