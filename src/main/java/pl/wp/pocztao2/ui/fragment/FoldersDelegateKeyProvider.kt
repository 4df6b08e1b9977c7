/*
 * Wraps a key lambda and calls it afresh on each request for a folders key.
 */
package pl.wp.pocztao2.ui.fragment

class FoldersDelegateKeyProvider(
    private val keyFactory: () -> String
) : () -> String {
    override fun invoke(): String =
        keyFactory()
}
