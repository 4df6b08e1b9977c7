/*
 * Strips the domain only when a path, query, fragment or nothing follows.
 */
package pl.wp.pocztao2.utils.url

fun removeDomainPrefix(url: String): String {
    val rest = url.removePrefix("https://mail.example")
    return if (rest.isEmpty() || rest[0] in "/?#") rest else url
}
