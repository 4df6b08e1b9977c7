/*
 * Returns the lowercased text after the last dot. "a.PDF" gives "pdf", a name without a dot gives
 * the whole name lowercased, and null gives an empty string.
 */
package pl.wp.pocztao2.utils.file

class FileTypeExtractor {
    fun getFileExtension(name: String?): String =
        name?.split(".")
                ?.lastOrNull()
                ?.lowercase()
                .orEmpty()
}
