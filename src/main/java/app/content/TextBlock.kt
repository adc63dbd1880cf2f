/*
 * A content block carrying a title and subtitle text.
 */
package app.content

data class TextBlock(
    val title: String,
    val subtitle: String,
) : ContentBlock
