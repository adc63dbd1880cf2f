/*
 * Immutable key/value record compared by value; unlike event properties it has no id or owner
 * link.
 */
package app.analytics3

data class UserPropertyEntity(
    val key: String,
    val value: String
)
