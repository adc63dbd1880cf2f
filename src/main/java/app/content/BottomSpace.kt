/*
 * Gives a selectable spacer whose height is read through StringToIntSerializer.
 */
package app.content

import kotlinx.serialization.Serializable

@Serializable
data class BottomSpace(
    val height: @Serializable(with = StringToIntSerializer::class) Int,
) : Selectable
