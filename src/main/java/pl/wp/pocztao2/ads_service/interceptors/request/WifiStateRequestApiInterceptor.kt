/*
 * Request interceptor that reports the current network as the isWifi parameter, sent as the string
 * "true" or "false". The network check runs again on every intercept call, through the
 * connectivity service reached from the given context.
 */
package pl.wp.pocztao2.ads_service.interceptors.request

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import pl.wp.pocztao2.ads_service.model.AdsRequest

class WifiStateRequestApiInterceptor(private val context: Context) : RequestApiInterceptor {
    private val paramKey = "isWifi"

    override fun intercept(data: AdsRequest): AdsRequest {
        return data.withAdditionalParams(paramKey to isWifiConnected().toString())
    }

    private fun isWifiConnected(): Boolean {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
            // True only when an active network exists, is of the Wi-Fi type and is connected; a
            // missing service or network gives false.
            return activeNetwork != null &&
                    activeNetwork.type == ConnectivityManager.TYPE_WIFI &&
                    activeNetwork.isConnected
        } catch (e: Exception) {
            // Any exception during the lookup is reported as not on Wi-Fi, so intercept itself
            // does not throw from here.
            return false
        }
    }
}
