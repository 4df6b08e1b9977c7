package pl.wp.pocztao2.services

import java.io.IOException

/**
 * The push token of the device's messaging service.
 */
interface PushTokenService {
    @Throws(IOException::class)
    fun deleteToken()

    fun getToken(): String?
}
