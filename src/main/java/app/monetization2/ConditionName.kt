/*
 * Gives a condition name its own serializable type, serialized as its underlying string.
 */
package app.monetization2

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ConditionName(val name: String)
