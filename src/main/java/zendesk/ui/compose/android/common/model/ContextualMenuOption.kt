/*
 * Pairs a numeric option identifier with the title shown for it.
 */
package zendesk.ui.compose.android.common.model

internal data class ContextualMenuOption(
    val optionId: Int,
    val optionTitle: String,
)
