/*
 * Forwards each key request to the wrapped lambda, calling it anew every time.
 */
package pl.wp.pocztao2.ui.fragment

class DelegateKeyProvider(
    private val keyFactory: () -> String
) : () -> String {
    override fun invoke(): String =
        keyFactory()
}
