/*
 * Epoxy model base for the finished word game card. bind widens the root's bottom margin, shows
 * the formatted question paragraphs as the title and the right word as the subtitle, and starts
 * the icon's shrink-and-regrow animation. The icon springs to zero scale on both axes. Only the Y
 * spring carries the end listener, which swaps in the final image and springs both axes back to 1,
 * so the reset follows the Y spring alone.
 */
package app.quiz.epoxy

import com.veltelio.uniwell.R
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import app.epoxy.ViewBindingHolder
import app.text.ChunkFormatter
import app.ui.binding.TextImageBinding
import app.ui2.createSpringAnimation
import article.ArticleBlock
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class WordGameCompleteModelBase : EpoxyModelWithHolder<WordGameCompleteModelBase.WordGameCompleteHolder>() {
    @EpoxyAttribute
    lateinit var question: List<ArticleBlock>
    @EpoxyAttribute
    lateinit var rightWord: String

    override fun bind(holder: WordGameCompleteHolder) {
        val binding = holder.binding
        val context = binding.root.context
        val formatter = ChunkFormatter(context)
        val contentLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        val margin = context.resources.getDimension(R.dimen.m_12)
        val extraMargin = context.resources.getDimension(R.dimen.m_8)
        // The two dimensions are added before truncating once, so with 12.5 and 8.5 the margin is
        // 21 rather than 20.
        contentLayoutParams.bottomMargin = (margin + extraMargin).toInt()
        binding.root.layoutParams = contentLayoutParams

        val title = formatter.buildParagraphs(question)
        binding.titleText.text = title
        binding.subtitleText.text = rightWord

        binding.quizIcon.createSpringAnimation(DynamicAnimation.SCALE_X, 0f).start()
        binding.quizIcon.createSpringAnimation(DynamicAnimation.SCALE_Y, 0f).apply {
            addEndListener(ImageResetAnimationListener(binding.quizIcon))
        }.start()
    }

    override fun getDefaultLayout(): Int = R.layout.wordgame_complete

    class WordGameCompleteHolder : ViewBindingHolder<TextImageBinding>(TextImageBinding::bind)
}
