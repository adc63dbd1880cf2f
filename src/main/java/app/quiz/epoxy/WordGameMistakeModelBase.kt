/*
 * Renders the word game mistake layout using FlowBinding2 views. bind writes the clue paragraphs
 * into the text view, makes the root's bottom margin the sum of two dimensions, and binds the
 * letter card states to firstFlow and the guessed letters plus the current letter to secondFlow.
 * The clues, availableLetters and guessedLetters properties must be set before bind.
 */
package app.quiz.epoxy

import com.veltelio.uniwell.R
import android.view.ViewGroup
import app.model.quiz.Slide
import app.text.ChunkFormatter
import app.epoxy.ViewBindingHolder
import app.ui.binding.FlowBinding2
import app.wordgame.layout.bindLetterList
import app.wordgame.layout.bindLetterStates
import article.ArticleBlock
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class WordGameMistakeModelBase : EpoxyModelWithHolder<WordGameMistakeModelBase.WordGameMistakeHolder>() {
    lateinit var clues: List<ArticleBlock>
    lateinit var availableLetters: Map<Char, Slide.WordGame.LetterCardState>
    lateinit var guessedLetters: List<Slide.WordGame.Letter>
    @JvmField
    var currentLetter: Slide.WordGame.Letter? = null

    override fun bind(holder: WordGameMistakeHolder) {
        val binding = holder.binding
        val context = binding.root.context

        val formatter = ChunkFormatter(context)
        val label = formatter.buildParagraphs(clues)
        binding.text.text = label

        val contentLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        val margin = context.resources.getDimension(R.dimen.m_12)
        val extraMargin = context.resources.getDimension(R.dimen.m_8)
        // Reassigning the params through setLayoutParams makes the root request a new layout;
        // editing the object alone would not.
        contentLayoutParams.bottomMargin = (margin + extraMargin).toInt()
        binding.root.layoutParams = contentLayoutParams

        binding.container.apply {
            bindLetterStates(availableLetters, binding.firstFlow)
            bindLetterList(guessedLetters, currentLetter, binding.secondFlow)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.wordgame_mistake

    class WordGameMistakeHolder : ViewBindingHolder<FlowBinding2>(FlowBinding2::bind)
}
