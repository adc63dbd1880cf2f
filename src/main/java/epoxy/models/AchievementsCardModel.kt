/*
 * Renders an achievements summary card from an AchievementsSection held in state, so callers set
 * state and the callbacks before binding. With no achievements, bind hides everything below the
 * title. Otherwise it picks one of two layouts by status. When every achievement is completed, an
 * image stack shows up to five achievement images. For any other status, three fixed rows show the
 * first achievements with icon, description and progress, and a counter shows how many did not get
 * a row. Unbind only forwards to onUnbind.
 */
package epoxy.models

import achievements3.AchievementsSection
import achievements3.AchievementsSection.AchievementSummaryStatus
import android.annotation.SuppressLint
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui2.ResourceUtils
import app.ui2.loadImage
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterAchievementsMeCardBinding

abstract class AchievementsCardModel : EpoxyModelWithHolder<AchievementsCardModel.AchievementsCardHolder>() {
    override fun getDefaultLayout(): Int = R.layout.achievement_card

    /**
     * Called from unbind each time this card's view is unbound.
     */
    var onUnbind: (() -> Unit)? = null
    var onCardClick: (() -> Unit)? = null
    var onVisibleClick: (() -> Unit)? = null
    var state: AchievementsSection? = null

    override fun unbind(holder: AchievementsCardHolder) {
        onUnbind?.invoke()
    }

    class AchievementsCardHolder : ViewBindingHolder<VAdapterAchievementsMeCardBinding>(VAdapterAchievementsMeCardBinding::bind)

    @SuppressLint("SetTextI18n")
    override fun bind(holder: AchievementsCardHolder): Unit = with(holder.binding) {
        /**
         * Without a section, bind returns before touching any view, so the holder keeps whatever
         * it showed last.
         */
        val state = state ?: return

        /**
         * The listener is set before the empty check, so thirdText stays clickable even when the
         * rest of the card is hidden.
         */
        thirdText.setOnClickListener { onCardClick?.invoke() }
        val achievements = state.achievements
        /**
         * An empty list hides subtitle, divider and both content areas and returns early; views
         * this branch doesn't touch, such as thirdText, stay as they are.
         */
        if (achievements.isEmpty()) {
            subtitleView.isVisible = false
            titleDivider.isVisible = false
            stackLayoutGroup.isVisible = false
            contentBinding.root.isVisible = false
            return
        } else {
            subtitleView.isVisible = true
            titleDivider.isVisible = true
        }

        val status = state.status

        when (status) {
            AchievementSummaryStatus.AllCompleted -> {
                stackLayoutGroup.isVisible = true
                contentBinding.root.isVisible = false

                // At most five image URLs go to the stack; for example, eight completed
                // achievements show only the first five images.
                val items = achievements.take(5).map { it.imageUrl }
                stackView.setImages(ArrayList(items), null)
                subtitleView.setUiText(UiText.Resource(R.string.achievements3_card_earned))
            }
            else -> {
                // Any status other than New or InProgress that reaches this branch falls through
                // to the postponed text.
                val textId = when (status) {
                    AchievementSummaryStatus.New -> R.string.achievements3_card_new
                    AchievementSummaryStatus.InProgress -> R.string.achievements3_card_in_progress
                    else -> R.string.achievements3_card_postponed
                }
                subtitleView.setUiText(UiText.Resource(textId))

                // Only the first three achievements get their own slot
                val restAchievements = achievements.size - 3
                // The counter appears only for InProgress with more than three items; five
                // achievements, for example, show "+2". New and other statuses never show it.
                if (status == AchievementSummaryStatus.InProgress && restAchievements > 0) {
                    counterView.isVisible = true
                    counterView.text = "+$restAchievements"
                } else {
                    counterView.isVisible = false
                }
                stackLayoutGroup.isVisible = false
                contentBinding.root.isVisible = true
                val items = listOf(
                    contentBinding.firstItem,
                    contentBinding.secondItem,
                    contentBinding.thirdItem
                )

                items.forEachIndexed { index, binding ->
                    val achievement = achievements.getOrNull(index)
                    // Slots without an achievement become invisible rather than gone, so they
                    // still hold their space in the row.
                    binding.root.isInvisible = achievement == null

                    if (achievement != null) {
                        binding.root.isVisible = true

                        // Under New, every row shows the same bundled drawable instead of the
                        // achievement's own image.
                        val iconUrl = if (status == AchievementSummaryStatus.New) {
                            ResourceUtils.getDrawable(binding.root.context, R.drawable.img_new_achievement_icon)
                        } else {
                            achievement.imageUrl
                        }
                        // A null icon leaves the image view as it was.
                        iconUrl?.let { binding.imageView.loadImage(it) }

                        binding.labelText.text = achievement.description
                        // A missing progress counts as 0 percent.
                        val imageProgress = achievement.progress?.percentage ?: 0
                        binding.progressView.animateProgress(imageProgress.toFloat(), false)

                        // A 0 percent bar gets the shadows background; any other value gets grey.
                        val progressBackgroundColor = if (imageProgress == 0) R.color.shadows else R.color.grey

                        // Only exactly 100 turns the bar lime; 99, for example, stays green.
                        val progressColorRes = if (imageProgress == 100) R.color.lime else R.color.green
                        binding.progressView.progressBgColor = ResourceUtils.getColor(binding.root.context, progressBackgroundColor)
                        binding.progressView.progressColor = ResourceUtils.getColor(binding.root.context, progressColorRes)
                    }
                }
            }
        }
    }
}
