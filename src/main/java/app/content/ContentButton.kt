/*
 * Content block tagged "button" with style, label text, link and action strings.
 */
package app.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("button")
data class ContentButton(
    val style: String,
    val text: String,
    val url: String,
    val action: String,
) : ContentBlock
