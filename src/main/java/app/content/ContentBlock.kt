package app.content

/**
 * Sealed, so every implementation must sit in this module and package, which keeps
 * when-expressions exhaustive.
 */
sealed interface ContentBlock
