/*
 * Shows one letter card with an optional repeat counter, and remembers the letter it displays so
 * callers can read it back. The letter property stays null until setLetter runs.
 */
package com.veltelio.uniwell.presentation.course.lesson.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.unimeal.android.R
import databinding.LetterCardBinding

class LetterCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LetterCardBinding =
        LetterCardBinding.inflate(LayoutInflater.from(context), this, true)

    var letter: Char? = null
        private set

    fun setLetter(letter: Char) {
        this.letter = letter

        binding.letter.text = letter.toString()
    }

    fun setLetterRepeated(numberRepetitions: Int) {
        // The counter is hidden only for exactly one repetition; any other count is shown.
        val isNumberRepetitionVisible = numberRepetitions != 1

        binding.repeated.run {
            text = numberRepetitions.toString()
            visibility = if (isNumberRepetitionVisible) VISIBLE else GONE

            val context = this@LetterCardView.context
            val scale = context.resources.configuration.fontScale
            val originalTextSize = context.resources.getDimension(R.dimen.word_game_number_repetitions_font_size)

            // Shrink the counter as the system font scale grows above 1
            val mTextSize = if (scale <= 1) originalTextSize else originalTextSize - (scale * originalTextSize - originalTextSize)
            // Above scale 1 the size becomes the original times (2 - scale), so 12 px at scale 1.3
            // gives 8.4 px. Dividing by scaledDensity converts pixels to sp for the textSize
            // setter, which multiplies back by scaledDensity.
            val scaledValue = mTextSize / context.resources.displayMetrics.scaledDensity
            textSize = scaledValue
        }
    }

}
