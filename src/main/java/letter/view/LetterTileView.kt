/*
 * A word-game tile that shows one letter with an underline tint reflecting the letter's state:
 * mistake, guessed or waiting. setColorUnderline maps the state to a color resource, and the
 * private helper tints the compound drawables of the letter text with it.
 */
package letter.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import app.model.quiz.Slide
import app.ui.binding.LayoutMistakeLetterTileBinding
import com.veltelio.uniwell.R

class LetterTileView(context: Context) : FrameLayout(context, null, 0) {

    private val binding = LayoutMistakeLetterTileBinding.inflate(LayoutInflater.from(context), this, false).apply {
        addView(root)
    }

    /**
     * Each drawable is tinted with SRC_IN, so it keeps its shape but takes the color. Empty
     * compound drawable slots are skipped.
     */
    private fun setTextViewDrawableColor(@ColorRes colorId: Int) {
        for (drawable in binding.letterText.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(context.getColor(colorId), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    fun setColorUnderline(letterModel: Slide.WordGame.Letter) {
        // This when has no else branch, so any new Letter subtype needs its own color here.
        val colorRes = when (letterModel) {
            is Slide.WordGame.Letter.MistakeLetter -> R.color.color_strawberry_2
            is Slide.WordGame.Letter.GuessedLetter -> R.color.color_green_2
            is Slide.WordGame.Letter.WaitNextLetter -> R.color.color_slate_4
        }

        setTextViewDrawableColor(colorRes)
    }

    fun setLetter(letter: Char) {
        binding.letterText.text = letter.toString()
    }
}
