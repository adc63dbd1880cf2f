/*
 * Renders the not-started word game layout. bind shows the clue paragraphs as the title, sets the
 * root's bottom margin from two dimensions, and fills one flow with letter card states. Unlike the
 * in-progress and mistake models, it has no guessed letters or current letter, so only
 * bindLetterStates runs. Both lateinit fields must be set before bind.
 */
package app.quiz.epoxy

import com.veltelio.uniwell.R
import android.view.ViewGroup
import app.model.quiz.Slide
import app.text.ChunkFormatter
import app.epoxy.ViewBindingHolder
import app.ui.binding.FlowBinding3
import app.wordgame.layout.bindLetterStates
import article.ArticleBlock
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class WordGameNotStartedModelBase : EpoxyModelWithHolder<WordGameNotStartedModelBase.WordGameNotStartedHolder>() {
    lateinit var clues: List<ArticleBlock>
    lateinit var availableLetters: Map<Char, Slide.WordGame.LetterCardState>

    override fun bind(holder: WordGameNotStartedHolder) {
        val binding = holder.binding
        val context = binding.root.context

        val formatter = ChunkFormatter(context)
        val title = formatter.buildParagraphs(clues)
        binding.titleText.text = title

        val contentLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        val margin = context.resources.getDimension(R.dimen.m_12)
        val extraMargin = context.resources.getDimension(R.dimen.m_8)
        contentLayoutParams.bottomMargin = (margin + extraMargin).toInt()
        binding.root.layoutParams = contentLayoutParams

        // Each availableLetters key is a letter character mapped to its card state, and all of
        // them go to the single flow.
        binding.container.bindLetterStates(availableLetters, binding.flow)
    }

    override fun getDefaultLayout(): Int = R.layout.wordgame_not_started

    class WordGameNotStartedHolder : ViewBindingHolder<FlowBinding3>(FlowBinding3::bind)
}
