/*
 * Holds device details, with the operating system fixed to Android unless a caller overrides it.
 */
package app.device

internal data class DeviceInfo(
    val manufacturer: String,
    val operatingSystem: String = "Android",
    val systemVersion: String,
    val modelName: String
) {
    override fun toString(): String =
        "DeviceInfo(manufacturer=$manufacturer, operatingSystem=$operatingSystem, " +
            "systemVersion=$systemVersion, modelName=$modelName)"
}
