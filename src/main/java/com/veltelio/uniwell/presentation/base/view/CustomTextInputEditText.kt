/*
 * Edit text that keeps its own list of text watchers and feeds them from a single forwarder
 * registered with the base class. Watchers added through the override never reach the base class,
 * and the forwarder relays each callback to the list. setTextWithoutNotify clears a flag around
 * setText, and that flag blocks only onTextChanged, so before and after callbacks still fire.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.R
import com.google.android.material.textfield.TextInputEditText

class CustomTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(
        context,
        attrs,
        R.attr.editTextStyle
    ) {
    private class TextWatcherForwarder(private val owner: CustomTextInputEditText) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            owner.textWatchers?.forEach { it.afterTextChanged(s) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            owner.textWatchers?.forEach { it.beforeTextChanged(s, start, count, after) }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (owner.notifyWatchers) {
                owner.textWatchers?.forEach { it.onTextChanged(s, start, before, count) }
            }
        }
    }

    /**
     * Created on the first add; while it is null, the forwarder's calls do nothing.
     */
    private var textWatchers: ArrayList<TextWatcher>? = null
    private var notifyWatchers: Boolean = true

    init {
        // Calling super bypasses the override below, which would otherwise put the forwarder into
        // its own list.
        super.addTextChangedListener(TextWatcherForwarder(this))
    }

    override fun addTextChangedListener(watcher: TextWatcher?) {
        if (textWatchers == null) {
            textWatchers = ArrayList()
        }
        watcher?.let(textWatchers!!::add)
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        watcher?.let { textWatchers?.remove(it) }
    }

    fun setTextWithoutNotify(text: CharSequence?) {
        notifyWatchers = false
        val currentText: CharSequence? = getText()
        // Text counts as unchanged when both are the same object or match character by character:
        // current "abc" and new "abc" skip setText, while current "abc" and new null sets it.
        val shouldReset: Boolean = when {
            currentText is String && text != null -> {
                currentText.contentEquals(text)
            }
            currentText is String && text is String -> {
                currentText == text
            }
            currentText === text -> true
            else -> {
                val currentLength: Int = currentText?.length ?: 0
                val newLength: Int = text?.length ?: 0

                currentText != null && text != null &&
                    currentLength == newLength && (0 until currentLength).all { index ->
                        currentText[index] == text[index]
                    }
            }
        }

        if (!shouldReset) {
            setText(text)
        }

        // setText runs its watcher callbacks before returning, so restoring the flag here limits
        // the suppression to that call.
        notifyWatchers = true
    }
}
