package pl.wp.pocztao2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import dagger.hilt.EntryPoints
import pl.wp.pocztao2.hilt.AppComponentEntryPoint

abstract class ApplicationPoczta : Application() {

    /** The older classes' field injection, served by the app's singleton component. */
    fun getComponent(): AppComponentEntryPoint = EntryPoints.get(this, AppComponentEntryPoint::class.java)

    fun getAppComponent(): AppComponentEntryPoint = getComponent()

    companion object {
        /**
         * Set by the subclass in onCreate; reading context before that throws.
         */
        lateinit var app: Application

        @JvmStatic
        val context: Context
            get() = app.applicationContext

        @JvmStatic
        fun getInstance(): ApplicationPoczta = app as ApplicationPoczta

        @JvmStatic
        fun getApplication(): ApplicationPoczta = getInstance()

        /** Whether the device has a connected network, as the older classes ask. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun isNetworkAvailable(): Boolean =
            context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true

        @JvmStatic
        fun isOnline(): Boolean = isNetworkAvailable()
    }
}
