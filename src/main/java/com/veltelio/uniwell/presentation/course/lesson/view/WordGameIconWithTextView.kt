/*
 * Inflates one icon-and-text layout into this frame and fills it from XML attributes. The icon
 * drawable becomes the icon's background, and the text is set and rotated by the given angle.
 */
package com.veltelio.uniwell.presentation.course.lesson.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.veltelio.uniwell.R
import app.ui.binding.FramedViewBinding

class WordGameIconWithTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.v_word_game_icon_with_text, this, false)
            .also(::addView)
        val binding = FramedViewBinding.bind(view)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.sheetAttrs, 0, 0)
        // Missing attributes fall back to empty text, a null icon background and zero rotation.
        val text = a.getString(R.styleable.sheetAttrs_text) ?: ""
        val icon = a.getDrawable(R.styleable.sheetAttrs_icon)
        val angle = a.getFloat(R.styleable.sheetAttrs_angle, 0.0f)
        a.recycle()

        binding.icon.background = icon
        binding.text.text = text
        binding.text.rotation = angle
    }
}
