/*
 * Content block tagged "animation" in JSON that names one animation resource.
 */
package app.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("animation")
data class ContentAnimation(
    val resource: String,
) : ContentBlock
