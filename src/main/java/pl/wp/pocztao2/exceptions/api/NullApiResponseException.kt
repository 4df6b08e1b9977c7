/*
 * Always carries the same fixed message about a null API response.
 */
package pl.wp.pocztao2.exceptions.api

import pl.wp.pocztao2.exceptions.PocztaException

class NullApiResponseException : PocztaException("Api returned null response")
