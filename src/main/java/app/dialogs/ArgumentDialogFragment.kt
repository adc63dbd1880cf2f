/*
 * Builds a non-cancelable alert whose title, body and positive label come from fragment arguments,
 * each falling back to a string resource. The positive button runs onConfirm and then dismisses.
 * The negative button only dismisses.
 */
package app.dialogs

import com.veltelio.uniwell.R

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui2.ResourceUtils

class ArgumentDialogFragment : DialogFragment() {
    var onConfirm: (() -> Unit)? = null

    // Text resolved from the argument under [key]; falls back to [defaultValue] when none is found.
    fun resolveTextArgument(defaultValue: Int, key: String): String {
        // A null context makes the whole chain null, and an empty result counts as missing, so
        // both cases end at getString(defaultValue).
        return context?.let { ResourceUtils.getResourceString(it, arguments?.getString(key), it.resources) }
            .takeUnless { it.isNullOrEmpty() } ?: getString(defaultValue)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = resolveTextArgument(R.string.string_constant_title, "title_key")
        val body = resolveTextArgument(R.string.string_constant_body, "body_key")
        val positive = resolveTextArgument(R.string.string_constant_positive_button, "button_text_key")
        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(positive) { _, _ -> onConfirm?.invoke().also { dismiss() } }
            .setNegativeButton(getString(R.string.string_constant_dismiss_button)) { _, _ -> dismiss() }
            .create()
    }
}
