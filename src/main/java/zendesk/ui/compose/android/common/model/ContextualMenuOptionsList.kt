/*
 * Wraps an ordered list of contextual menu options as one value.
 */
package zendesk.ui.compose.android.common.model

internal data class ContextualMenuOptionsList(val items: List<ContextualMenuOption>)
