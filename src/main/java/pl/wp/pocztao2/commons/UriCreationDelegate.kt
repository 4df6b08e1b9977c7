/*
 * Turns a file into a content Uri through the FileProvider registered under the fixed authority.
 */
package pl.wp.pocztao2.commons

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

class UriCreationDelegate() {
    fun createUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, "pl.wp.pocztao2.provider", file)
    }
}
