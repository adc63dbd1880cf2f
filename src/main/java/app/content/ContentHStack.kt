/*
 * Content block tagged "hstack" holding child blocks and a separate list of float widths.
 */
package app.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
    @SerialName("hstack")
    data class ContentHStack(
        val content: List<ContentBlock>,
        val widthes: List<Float>,
    ) : ContentBlock
