package pl.wp.pocztao2.commons.device

import android.content.Context
import android.os.Build
import pl.wp.domain.system.device.DeviceInfo
import pl.wp.pocztao2.R

class DeviceInfoImpl(private val context: Context) : DeviceInfo {

    override val manufacturer: String = Build.MANUFACTURER
    override val model: String = Build.MODEL
    override val osVersion: String = Build.VERSION.RELEASE

    /**
     * Read once, on first access; false when the context returns no resources.
     */
    override val isTablet: Boolean by lazy {
        context.resources?.getBoolean(R.bool.isTablet) ?: false
    }
}
