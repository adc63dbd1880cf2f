/*
 * Displays one guessed letter in a card whose compound drawables act as an underline and are
 * tinted according to the letter's state. The layout's root TextView is inflated, attached to this
 * frame and wrapped in a binding. setLetter writes its text and setColorUnderline recolors its
 * drawables, and the two can be called in either order.
 */
package com.veltelio.uniwell.presentation.course.lesson.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.unimeal.android.R
import databinding.GuessedLetterCardBinding
import wordgame.WordGameModel

class GuessedLetterCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: GuessedLetterCardBinding = run {
        // Inflated without attaching so the root view itself can be added here and then cast; the
        // layout root must be a TextView or the cast throws.
        val view = LayoutInflater.from(context).inflate(R.layout.v_guessed_letter_card, this, false)
        addView(view)

        // The same TextView is passed as both the binding root and its letter field, so
        // binding.letter is the root view.
        if (view == null) throw NullPointerException("rootView")
        (view as TextView).run { GuessedLetterCardBinding(this, this) }
    }

    private fun setTextViewDrawableColor(@ColorRes colorRes: Int) {
        // SRC_IN replaces each drawable's colors with the resolved color while keeping its shape;
        // unset drawable slots are null and skipped.
        binding.letter.compoundDrawables.forEach { drawable ->
            drawable?.setColorFilter(
                PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
            )
        }
    }

    /**
     * Each of the three states maps to a single color resource, so the underline always reflects
     * the latest state passed in.
     */
    fun setColorUnderline(letterModel: WordGameModel.Letter.LetterState) {
        when (letterModel) {
            is WordGameModel.Letter.LetterState.Default -> setTextViewDrawableColor(R.color.colorPrimary40)
            is WordGameModel.Letter.LetterState.Wrong -> setTextViewDrawableColor(R.color.colorRed50)
            is WordGameModel.Letter.LetterState.Correct -> setTextViewDrawableColor(R.color.colorBlack0)
        }
    }


    fun setLetter(letter: Char) {
        binding.letter.text = letter.toString()
    }

}
