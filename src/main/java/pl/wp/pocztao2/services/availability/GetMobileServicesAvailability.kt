/*
 * Reports the device's mobile services availability as one Single value.
 */
package pl.wp.pocztao2.services.availability

import io.reactivex.Single

interface GetMobileServicesAvailability {
    operator fun invoke(): Single<MobileServicesAvailability>
}
