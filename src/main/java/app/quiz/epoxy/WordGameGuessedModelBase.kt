/*
 * Epoxy model base for a word game in progress. bind renders the clue paragraphs into the label,
 * sets the root's bottom margin from two dimensions, and fills two letter flows. The first flow
 * gets the per-letter card states, and the second gets the guessed letters together with the
 * current letter. All three lateinit properties must be set before bind, or reading them throws.
 */
package app.quiz.epoxy

import com.veltelio.uniwell.R
import android.view.ViewGroup
import app.model.quiz.Slide
import app.text.ChunkFormatter
import app.epoxy.ViewBindingHolder
import app.ui.binding.FlowBinding
import app.wordgame.layout.bindLetterList
import app.wordgame.layout.bindLetterStates
import article.ArticleBlock
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class WordGameGuessedModelBase : EpoxyModelWithHolder<WordGameGuessedModelBase.WordGameGuessedHolder>() {
    lateinit var clues: List<ArticleBlock>
    lateinit var availableLetters: Map<Char, Slide.WordGame.LetterCardState>
    lateinit var guessedLetters: List<Slide.WordGame.Letter>
    @JvmField
    var currentLetter: Slide.WordGame.Letter? = null

    override fun bind(holder: WordGameGuessedHolder) {
        val binding = holder.binding
        val context = binding.root.context

        val formatter = ChunkFormatter(context)
        val label = formatter.buildParagraphs(clues)
        binding.labelText.text = label

        val contentLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        val margin = context.resources.getDimension(R.dimen.m_12)
        val extraMargin = context.resources.getDimension(R.dimen.m_8)
        contentLayoutParams.bottomMargin = (margin + extraMargin).toInt()
        binding.root.layoutParams = contentLayoutParams

        // Both extension calls use secondContainer as the receiver, and each is given the flow it
        // fills.
        binding.secondContainer.apply {
            bindLetterStates(availableLetters, binding.firstFlow)
            bindLetterList(guessedLetters, currentLetter, binding.secondFlow)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.wordgame_in_progress

    class WordGameGuessedHolder : ViewBindingHolder<FlowBinding>(FlowBinding::bind)
}
