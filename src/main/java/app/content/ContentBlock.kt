package app.content

import app.monetization2.FlowScreen
import app.monetization2.MonetizationCondition

/**
 * Sealed, so every implementation must sit in this module and package, which keeps
 * when-expressions exhaustive.
 */
sealed interface ContentBlock {

    /** A primary button; actionType tells when it moves on, additionalButtons show after it. */
    data class ContentBlockPrimary(
        val text: String,
        val actionType: MonetizationCondition,
        val additionalButtons: List<ContentBlock>?,
        val analytics: FlowScreen?,
    ) : ContentBlock

    /** A secondary button, with the same fields as the primary one. */
    data class ContentBlockSecondary(
        val text: String,
        val actionType: MonetizationCondition,
        val additionalButtons: List<ContentBlock>?,
        val analytics: FlowScreen?,
    ) : ContentBlock
}
