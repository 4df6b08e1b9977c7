/*
 * Turns a local file path into a file-scheme Uri for Glide.
 */
package pl.wp.pocztao2.utils.image

import android.net.Uri
import java.io.File

class GetUriFromFile {
    fun getUri(fileIdentifier: String): Uri = Uri.fromFile(File(fileIdentifier))
}
