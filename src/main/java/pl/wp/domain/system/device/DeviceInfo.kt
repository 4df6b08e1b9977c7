/*
 * Exposes descriptive device details and whether the device is a tablet.
 */
package pl.wp.domain.system.device

public interface DeviceInfo {
    public fun getModel(): String
    public fun getOsVersion(): String
    public fun getManufacturer(): String
    public fun isTablet(): Boolean
}
