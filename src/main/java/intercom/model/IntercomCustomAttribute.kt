/*
 * A single key-value pair of strings used as a custom attribute.
 */
package intercom.model

data class IntercomCustomAttribute(
    val key: String,
    val value: String
)
