/*
 * Callback reporting a sign-in's success, or its failure with the throwable.
 */
package pl.wp.pocztao2.data

interface SignInCallback {

    fun onSuccess()

    fun onError(throwable: Throwable)
}
