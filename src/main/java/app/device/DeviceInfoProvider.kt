/*
 * Fills a DeviceInfo from the static Build fields of the running device.
 */
package app.device

import android.os.Build

internal class DeviceInfoProvider {
    fun getDeviceInfo() = DeviceInfo(
        manufacturer = Build.MANUFACTURER,
        systemVersion = Build.VERSION.RELEASE,
        modelName = Build.MODEL
    )
}
