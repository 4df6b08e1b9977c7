/*
 * Holds a contact's id, typed email and optional name; JvmName stops the value-class getter being
 * name-mangled for Java.
 */
package pl.wp.domain.data.model

data class Contact(
    val id: String,
    @get:JvmName("getEmail") val email: Email,
    val name: String? = null,
)
