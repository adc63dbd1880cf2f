package app.base

/**
 * Text to hand to a share sheet, with the title shown above it.
 */
data class ShareContent(val title: String, val text: String)
