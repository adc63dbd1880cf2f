/*
 * Builds an upload summary message when kind is 0; for any other kind it acts on a text field
 * selection manager, closes a context menu and returns Unit.
 */
package app.core

import app.text.TextBuilder

class UploadSummaryFunction(
    private val kind: Int,
    private val payload: Any,
    private val owner: Any
) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Kind 0 needs payload to be the uploaded event list and owner an UploadResult, or the
        // casts throw ClassCastException.
        if (kind == 0) {
            val sb = StringBuilder()
            sb.append("Uploaded ")
                .append((payload as ArrayList<*>).size)
                .append(" rrweb events, ")
            val result = owner as UploadResult
            return TextBuilder.appendAndFinish(result.byteCount, " bytes uploaded.", sb)
        }
        (owner as androidx.compose.foundation.text.selection.TextFieldSelectionManager).d()
        androidx.compose.foundation.contextmenu.ContextMenuStateKt.close(payload as androidx.compose.foundation.contextmenu.ContextMenuState)
        return kotlin.Unit
    }
}
