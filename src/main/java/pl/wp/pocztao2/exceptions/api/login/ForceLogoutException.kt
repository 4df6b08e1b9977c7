/*
 * Open, messageless PocztaException subtype that other force-logout exceptions can extend.
 */
package pl.wp.pocztao2.exceptions.api.login

import pl.wp.pocztao2.exceptions.PocztaException

open class ForceLogoutException : PocztaException()
