/*
 * Carries the outcome of a version check: a status plus a display title and message.
 */
package pl.wp.pocztao2.data.model.pojo.version

data class VersionInfo(
    val status: Status,
    val title: String,
    val message: String,
) {
    enum class Status { VALID, UPDATE_AVAILABLE, UPDATE_REQUIRED }
}
