/*
 * Supplies DeviceInfo from Build constants and a tablet flag taken from app resources.
 */
package pl.wp.pocztao2.commons.device

import android.content.Context
import android.os.Build
import pl.wp.domain.system.device.DeviceInfo
import pl.wp.pocztao2.R

class DeviceInfoImpl(private val context: Context) : DeviceInfo {

    override fun getManufacturer(): String = Build.MANUFACTURER
    override fun getModel(): String = Build.MODEL
    override fun getOsVersion(): String = Build.VERSION.RELEASE

    /**
     * Read once on first use and then cached; if resources is null the flag is false.
     */
    private val tablet: Boolean by lazy {
        context.resources?.getBoolean(R.bool.isTablet) ?: false
    }

    override fun isTablet(): Boolean = tablet
}
