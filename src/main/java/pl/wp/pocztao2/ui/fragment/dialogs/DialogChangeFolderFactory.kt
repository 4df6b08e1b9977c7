/*
 * Passes the context to a DialogChangeFolder.Factory and returns whatever dialog that factory
 * builds.
 */
package pl.wp.pocztao2.ui.fragment.dialogs

import android.content.Context

class DialogChangeFolderFactory(private val dialogFactory: DialogChangeFolder.Factory) {
    fun create(context: Context)  = dialogFactory.create(context)
}
