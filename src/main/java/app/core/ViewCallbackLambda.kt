/*
 * Handles three unrelated callbacks selected by kind, with owner and state cast to whatever that
 * kind needs. Kind 0 updates view tracking for a view identity hash. Kind 1 reports whether a back
 * key press cleared a text field selection. Other kinds convert a DpSize into an IntSize held in a
 * Compose state.
 */
package app.core

import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.text.LegacyTextFieldState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.type

class ViewCallbackLambda(val kind: Int, val owner: Any, val state: Any) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val identityHash = (value as Number).toInt()
                val view = owner as View
                // An attached view gets a listener that carries the hash and dependencies forward;
                // a detached view is dropped from tracking at once.
                if (view.isAttachedToWindow) {
                    view.addOnAttachStateChangeListener(ViewAttachListener(view, state as ReplayDependencies, identityHash))
                } else {
                    val viewCache = (state as ReplayDependencies).viewCache
                    viewCache.trackedViews.value.remove(identityHash)
                    // The counter is reset only when the last tracked view has been removed.
                    if (viewCache.trackedViews.value.isEmpty()) ViewTrackingState.counter.value.set(10)
                }
                Unit
            }
            1 -> {
                val keyEvent = (value as androidx.compose.ui.input.key.KeyEvent).a
                // The result is true only when the handle state is Selection, the key is Back and
                // the event type matches the checked constant; true also means the selection was
                // cleared.
                val handledBack = (owner as LegacyTextFieldState).a() == HandleState.Selection && keyEvent.keyCode == KeyEvent.KEYCODE_BACK && androidx.compose.ui.input.key.KeyEventType.equals_impl0(type(keyEvent), 1)
                if (handledBack) (state as androidx.compose.foundation.text.selection.TextFieldSelectionManager).deselect(null)
                handledBack
            }
            else -> {
                val ui = (owner as Density).X(DpSize.b((value as DpSize).a)).toLong()
                // Masking keeps only the low 32 bits, so the second value cannot spill into the
                // first.
                val uj = owner.X(DpSize.a(value.a)).toLong() and 4294967295L
                (state as MutableState<IntSize>).value = IntSize(ui shl 32 or uj)
                Unit
            }
        }
}
