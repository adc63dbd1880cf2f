/*
 * Base Epoxy model for the recent-achievements summary card. bind fills the caption and subtitle
 * and hides each one when it is null. It passes up to three image URLs to the stack view along
 * with an AnimationStartAction for the stack to invoke. It shows a description line only when
 * there is exactly one achievement. unbind only runs onUnbind.
 */
package app.achievements

import androidx.core.view.isVisible
import achievements3.Achievement
import com.veltelio.uniwell.R
import achievements3.AchievementsSection
import app.epoxy.ViewBindingHolder
import app.ui.binding.AchievementCardBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RecentAchievementsModel : EpoxyModelWithHolder<RecentAchievementsModel.RecentAchievementsHolder>() {

    var recentAchievements: AchievementsSection? = null
    var showAnimation: Boolean = false
    var onAnimationEnd: (() -> Unit)? = null
    var onUnbind: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.raw_achievement_summary_card

    override fun bind(holder: RecentAchievementsHolder) {
        holder.bindViews()
    }

    override fun unbind(holder: RecentAchievementsHolder) {
        onUnbind?.invoke()
    }

    private fun RecentAchievementsHolder.bindViews() {
        // With no section set, the views keep whatever text and visibility an earlier bind left on
        // them.
        val achievements = recentAchievements ?: return

        with(binding) {
            labelText.apply {
                val title = achievements.caption
                isVisible = title != null
                text = title.orEmpty()
            }

            valueText.apply {
                val subtitle = achievements.subtitle
                isVisible = subtitle != null
                text = subtitle.orEmpty()
            }
            val items = achievements.achievements
            // Despite its name, this is true only when there is exactly one achievement. Two items
            // give false, and so do zero items, so items.first() below never runs on an empty
            // list.
            val lessThanThree = items.size == 1
            stackView.setImages(
                items.take(3).map(Achievement::imageUrl),
                AnimationStartAction(
                    this@RecentAchievementsModel,
                    this,
                    lessThanThree,
                ),
            )
            // When the flag is false the view is hidden but keeps its old text, since text is only
            // set in the single-item case.
            titleText.apply {
                isVisible = lessThanThree
                if (lessThanThree) {
                    text = items.first().description
                }
            }
        }
    }

    /**
     * A Holder for the [RecentAchievementsModel], which uses [AchievementCardBinding].
     */
    class RecentAchievementsHolder :
        ViewBindingHolder<AchievementCardBinding>(AchievementCardBinding::bind)
}
