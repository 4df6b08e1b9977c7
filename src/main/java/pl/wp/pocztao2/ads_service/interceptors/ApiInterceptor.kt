/*
 * Generic single-method hook that takes a value and returns a value of the same type.
 */
package pl.wp.pocztao2.ads_service.interceptors

interface ApiInterceptor<T> {
    fun intercept(value: T): T
}
