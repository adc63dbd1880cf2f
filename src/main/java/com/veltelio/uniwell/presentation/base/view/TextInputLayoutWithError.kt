/*
 * Text input layout that switches its box background between a normal color and an error color as
 * error display is turned on or off. It can also make its suffix view visible and attach a
 * layout-change listener to it. Both settings come from styled attributes read once at
 * construction.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import app.ui.util2.TextInputSuffixListener
import app.ui.resources.ResourceIds

class TextInputLayoutWithError constructor(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs, R.attr.textInputStyle) {

    private val errorBoxBackgroundColor: Int
    private val normalBoxBackgroundColor: Int

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            ResourceIds.tabAttrs
        )

        // Defaults to 0, a fully transparent color.
        errorBoxBackgroundColor = typedArray.getColor(1, ZERO)
        // Taken from the color the base constructor already applied, so it is the color restored
        // when the error is turned off.
        normalBoxBackgroundColor = boxBackgroundColor

        setBoxBackgroundColor(normalBoxBackgroundColor)

        val addSuffix = typedArray.getBoolean(0, false)

        typedArray.recycle()

        if (addSuffix) {
            val suffixTextView: TextView = suffixTextView
            suffixTextView.visibility = VISIBLE

            val suffixListener = TextInputSuffixListener(
                this@TextInputLayoutWithError
            )
            addOnLayoutChangeListener(suffixListener)
        }
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)

        val backgroundColor = if (enabled)
            errorBoxBackgroundColor else normalBoxBackgroundColor
        setBoxBackgroundColor(backgroundColor)
    }

    companion object {
        val ZERO = 0
    }
}
