/*
 * Callable that runs the action directly when kind is 0, and otherwise passes it to
 * MediaInputSheetContentKt.b.
 */
package app.recipe.compose

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt

class ClickOrSheetAction(
    private val kind: Int,
    private val action: () -> Unit,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> action()
        else -> MediaInputSheetContentKt.b(action)
    }
}
