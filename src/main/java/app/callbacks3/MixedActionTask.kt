/*
 * Runs one of five small actions on a single target, chosen by kind: releasing a media controller,
 * closing an image reader proxy if one is present, flushing queued text-input commands, calling b
 * on a deferrable surface, or refreshing composable content. The flush case holds the logic. It
 * reduces the whole command queue to a final input state and a final keyboard state, empties the
 * queue, and then applies both states to the input method manager and the insets controller.
 */
package app.callbacks3

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.impl.DeferrableSurface
import androidx.media3.session.MediaController
import app.core.ComposableContent
import kotlin.Lazy
import androidx.compose.ui.text.input.TextInputServiceAndroid

class MixedActionTask(
    val target: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as MediaController).release()
            1 -> (target as SafeCloseImageReaderProxy?)?.safeClose()
            2 -> {
                val holder = target as TextInputServiceAndroid
                // The frame callback is cleared before the possible early return, so it is null on
                // every path out of this case.
                holder.frameCallback = null
                val view: View = holder.view
                // If this view lost focus to another view that is a text editor, the queued
                // commands are dropped without being applied.
                if (!view.isFocused && view.rootView.findFocus()?.onCheckIsTextEditor() == true) {
                    holder.textInputCommandQueue.clear()
                    return
                }

                // fold the queued commands into the final input and keyboard state
                var textInputAdapter: Boolean? = null
                // A null value means no command touched that state. Example: StartInput then
                // HideKeyboard gives input true and keyboard false. StopInput then ShowKeyboard
                // gives both false, because keyboard commands are ignored after a stop.
                var keyboardAdapter: Boolean? = null
                val buffer = holder.textInputCommandQueue
                val content = buffer.content
                for (index in 0 until buffer.size) {
                    val op = content[index] as TextInputServiceAndroid.TextInputCommand
                    when (op) {
                        TextInputServiceAndroid.TextInputCommand.StartInput -> {
                            textInputAdapter = true
                            keyboardAdapter = true
                        }
                        TextInputServiceAndroid.TextInputCommand.StopInput -> {
                            textInputAdapter = false
                            keyboardAdapter = false
                        }
                        TextInputServiceAndroid.TextInputCommand.ShowKeyboard, TextInputServiceAndroid.TextInputCommand.HideKeyboard -> {
                            // Keyboard commands are ignored only after a StopInput. With no start
                            // or stop seen yet (null), they still apply.
                            if (textInputAdapter != false) {
                                keyboardAdapter = op == TextInputServiceAndroid.TextInputCommand.ShowKeyboard
                            }
                        }
                        else -> {}
                    }
                }
                holder.textInputCommandQueue.clear()

                val connection = holder.inputMethodManager
                // A started input is restarted before the keyboard change, while a stopped input
                // is restarted only after it, further below.
                if (textInputAdapter == true) {
                    // imm is held as a Lazy, so the InputMethodManager is resolved here on first
                    // use.
                    val imm = (connection.imm as Lazy<*>).value as InputMethodManager
                    imm.restartInput(connection.view)
                }
                if (keyboardAdapter != null) {
                    if (keyboardAdapter) {
                        connection.insetsControl.controller.show()
                    } else {
                        connection.insetsControl.controller.hide()
                    }
                }
                if (textInputAdapter == false) {
                    val imm = (connection.imm as Lazy<*>).value as InputMethodManager
                    imm.restartInput(connection.view)
                }
            }
            3 -> (target as DeferrableSurface).b()
            else -> (target as ComposableContent).refresh()
        }
    }
}
