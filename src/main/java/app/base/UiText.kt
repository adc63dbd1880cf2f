/*
 * Holds display text either as a string resource with format arguments or as a literal string, and
 * resolves it only when asked, either through a Context or inside a composable.
 */
package app.base

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class Resource(@StringRes val resId: Int, val args: List<Any> = emptyList()) : UiText()
    data class Simple(val text: String = "") : UiText()

    fun asString(context: Context): String {
        return when (this) {
            is Resource -> context.getString(resId, *args.toTypedArray())
            is Simple -> text
        }
    }

    @Composable
    fun asComposableString(): String {
        return when (this) {
            is Resource -> stringResource(resId, *args.toTypedArray())
            is Simple -> text
        }
    }

    /**
     * A resource always counts as non-empty without being resolved, even if its string turns out
     * to be blank.
     */
    fun isEmpty() = when (this) {
        is Resource -> false
        is Simple -> text.isEmpty()
    }
}
