package app.article.epoxy

import android.view.View
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.transition.TransitionManager
import app.epoxy.ViewBindingHolder
import app.ui2.createSpringAnimation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VArticleStatusBinding
import androidx.transition.ChangeBounds

@EpoxyModelClass
abstract class ArticleStatusModel : EpoxyModelWithHolder<ArticleStatusModel.ArticleStatusHolder>() {

    @EpoxyAttribute
    var isRead: Boolean = false

    @EpoxyAttribute
    var onClickAction: (() -> Unit)? = null

    override fun bind(holder: ArticleStatusHolder) {
        holder.binding.isReadGroup.isVisible = isRead
        holder.binding.notReadGroup.isVisible = !isRead
        // Type 0 makes the click invoke this model's onClickAction.
        holder.binding.firstText.setOnClickListener(ClickListener(this, 0))
    }

    /**
     * Runs when Epoxy rebinds over an earlier model; only a change in isRead plays the icon
     * pop-in.
     */
    override fun bind(holder: ArticleStatusHolder, previouslyBoundModel: EpoxyModel<*>) {
        // The cast holds because Epoxy passes a previous model of the same class.
        if ((previouslyBoundModel as ArticleStatusModel).isRead != isRead) {
            holder.binding.isReadGroup.isVisible = isRead
            holder.binding.notReadGroup.isVisible = !isRead

            holder.binding.iconView.apply {
                // Scale starts at 0 so the springs grow the icon to full size.
                scaleX = 0F
                scaleY = 0F
                isVisible = true
                createSpringAnimation(DynamicAnimation.SCALE_X, 1F).start()
                createSpringAnimation(DynamicAnimation.SCALE_Y, 1F).start()
            }
        } else bind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.v_article_status

    class ArticleStatusHolder : ViewBindingHolder<VArticleStatusBinding>(VArticleStatusBinding::bind) {

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The transition on the three texts lasts 200 ms.
            val transition = ChangeBounds().apply {
                duration = 200
                addTarget(binding.secondText)
                addTarget(binding.firstText)
                addTarget(binding.thirdText)
            }
            // The delayed transition is started once per holder, when its view is bound.
            TransitionManager.beginDelayedTransition(binding.root, transition)
        }
    }
}
