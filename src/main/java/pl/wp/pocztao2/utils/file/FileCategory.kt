/*
 * Maps a file extension to a category. The lookup lowercases the input and returns the first
 * constant, in declaration order, whose list contains it, or OTHER otherwise.
 */
package pl.wp.pocztao2.utils.file

enum class FileCategory(vararg val extensions: String) {
    SHEET("xls", "xlsx", "numbers"),
    DOCUMENT("doc", "docx", "odt", "rtf", "pages"),
    PRESENTATION("ppt", "pptx"),
    TEXT("txt", "xml", "html", "xhtml", "js"),
    ARCHIVE("zip", "7zip", "rar", "tar"),
    MUSIC("mp3", "mp4", "aac", "wav", "flac"),
    VIDEO("avi", "flv", "3gp", "mov", "swf"),
    PDF("pdf"),
    OTHER;

    class Provider {
        fun findByExtension(type: String): FileCategory {
            val lowerCaseType = type.lowercase()
            // The input must be a bare extension: "PDF" gives PDF, but ".pdf" gives OTHER.
            return FileCategory.values().find { lowerCaseType in it.extensions } ?: OTHER
        }
    }
}
