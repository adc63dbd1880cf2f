/*
 * Epoxy model for the finished word game card that seeds default attributes and clears the icon on
 * unbind.
 */
package app.quiz.epoxy

import app.quiz.epoxy.WordGameCompleteModelBase.WordGameCompleteHolder
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class WordGameCompleteModel : WordGameCompleteModelBase() {
    /**
     * These defaults mean the lateinit attributes hold a value even when no caller sets them.
     */
    init {
        question = emptyList()
        rightWord = ""
    }

    override fun unbind(holder: WordGameCompleteHolder) {
        holder.binding.quizIcon.clearImage()
    }
}
