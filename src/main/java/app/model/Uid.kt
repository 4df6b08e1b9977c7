/*
 * Pairs an id string with its AType, compared by both fields.
 */
package app.model

data class Uid(
    val id: String,
    val atype: AType,
)
