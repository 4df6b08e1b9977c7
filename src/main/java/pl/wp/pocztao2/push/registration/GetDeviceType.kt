package pl.wp.pocztao2.push.registration

/**
 * The device type reported to the server with the push token.
 */
interface GetDeviceType {
    operator fun invoke(): String
}
