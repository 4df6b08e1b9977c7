/*
 * Reports the fixed device type "android" for push registration.
 */
package pl.wp.pocztao2.services.google.push

import pl.wp.pocztao2.push.registration.GetDeviceType

class GetGoogleDeviceType : GetDeviceType {
    override fun invoke(): String = "android"
}
