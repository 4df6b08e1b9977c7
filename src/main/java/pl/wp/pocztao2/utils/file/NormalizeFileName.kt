/*
 * Replaces each of / ? * : \ | " < > with an underscore, so "a/b:c" becomes "a_b_c"; null stays
 * null.
 */
package pl.wp.pocztao2.utils.file

fun sanitizeFileName(name: String?): String? {
    val pattern = "[/?*:\\\\|\"<>]".toRegex()
    return name?.replace(pattern, "_")
}
