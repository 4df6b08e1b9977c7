/*
 * Builds a user agent string on each toString call by joining five parts with spaces, in a fixed
 * order: app name and version, a bracketed block of OS version, model, manufacturer and device
 * kind, an orientation flag, a connection code, and the screen resolution with PPI. Every part is
 * a getter, so the current connection type and orientation are read again on each call.
 */
package pl.wp.pocztao2.commons.network.user_agent

import pl.wp.data.system.UserAgent
import pl.wp.domain.system.device.AppInfo
import pl.wp.domain.system.device.DeviceInfo
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.commons.device.DisplayInfo

class UserAgentImpl(
        private val connection: Connection,
        private val deviceInfo: DeviceInfo,
        private val displayInfo: DisplayInfo,
        private val appInfo: AppInfo
) : UserAgent {

    override fun toString(): String =
            listOf(
                    appPart,
                    devicePart,
                    displayFlag,
                    connectionPart,
                    screenPart)
                    .joinToString(" ")

    private val appPart: String
        get() = with(appInfo) { "${appName}/${versionName()}" }

    private val devicePart: String
        get() = with(deviceInfo) { "(${getOsVersion()}; ${getModel()}; Android ${getManufacturer()}; ${deviceInfo.deviceKind})" }

    /**
     * Mobile is matched by subtype and WiFi by equality. Every other connection type gives CT/2.
     */
    private val connectionPart: String
        get() = when (connection.type) {
            is Connection.Type.Mobile -> "CT/0"
            Connection.Type.WiFi -> "CT/1"
            else -> "CT/2"
        }

    /**
     * Gives 0 when the display is portrait and 1 for any other orientation.
     */
    private val displayFlag
        get() = if (displayInfo.isPortrait()) "0" else "1"

    private val screenPart: String
        get() = with(displayInfo) { "Res/${width()}x${height()} PPI/${ppi()}" }

    private val DeviceInfo.deviceKind: String
        get() = if (isTablet()) "Tablet" else "Phone"
}
