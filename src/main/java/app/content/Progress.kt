/*
 * Progress block with an Int range, an Int duration and optional text and description.
 */
package app.content

data class Progress(
    val min: Int,
    val max: Int,
    val duration: Int,
    val text: String?,
    val description: String?
) : ContentBlock
