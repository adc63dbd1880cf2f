/*
 * Pairs a piece of text to find in a string with its click handler.
 */
package app.ui.extensions

data class ClickableLink(
    val placeholder: String,
    val onClick: () -> Unit,
)
