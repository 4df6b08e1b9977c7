/*
 * Only builds the path of a named file under a directory; nothing is written to disk.
 */
package pl.wp.pocztao2.utils.file

import android.content.Context
import java.io.File

class FileCreator(val context: Context) {

    fun createFile(fileName: String, fileDir: File): File = File(fileDir, fileName)
}
