/*
 * Content block tagged "bmi" that names the keys for the height and weight values.
 */
package app.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bmi")
data class ContentBmiBlock(
    val heightKey: String,
    val weightKey: String,
) : ContentBlock
