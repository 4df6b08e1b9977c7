/*
 * Supplies the screens reported as shown, each with its start timestamp.
 */
package com.talsano.surveys.targeting.provider

import com.talsano.surveys.targeting.ActiveScreen

interface ActiveScreenProvider {
    fun activeScreens(): Set<ActiveScreen>
}
