/*
 * Binds up to three achievement items into the fixed first, second and third slots of a nested
 * card, and picks each slot's avatar and progress colours from the item's status. A slot with no
 * matching item is set to INVISIBLE rather than GONE, so it still takes up its space. Each shown
 * slot gets a DispatchingClickListener with kind 0, which calls onItemClick with that slot's item.
 * items is lateinit, so it must be assigned before bind.
 */
package app.achievements

import android.view.View
import app.achievements4.AchievementItemModel
import app.achievements4.AchievementKind
import app.achievements4.ItemStatus
import app.epoxy.ViewBindingHolder
import app.ui.binding.NestedCardBinding
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

abstract class AchievementCardsModel : EpoxyModelWithHolder<AchievementCardsModel.CardHolder>() {

    lateinit var items: List<AchievementItemModel>
    var onItemClick: ((AchievementItemModel) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.raw_achievement_card

    override fun bind(holder: CardHolder) {
        with(holder.binding.contentBinding) {
            val context = root.context
            // Slot index maps straight to list index, so any items after the third are never
            // shown; for example, a list of two leaves thirdItem blank.
            listOf(
                firstItem,
                secondItem,
                thirdItem,
            ).forEachIndexed { index, binding ->
                val item = items.getOrNull(index)
                binding.root.visibility = if (item == null) View.INVISIBLE else View.VISIBLE

                if (item == null) return@forEachIndexed

                binding.labelText.text = item.titleText

                val avatarImage = binding.avatarImage
                val progressView = binding.progressView

                val (progressColorRes, progressBgColorRes) = when (item.itemStatus) {
                    ItemStatus.Locked -> {
                        avatarImage.loadImage(item.imageUrl)
                        // A locked Achievement with exactly zero progress gets the locked
                        // background behind its empty bar. A locked item with some progress, or
                        // one of another kind, keeps the normal track colour.
                        if (item.progress == 0f && item.itemType == AchievementKind.Achievement) {
                            R.color.progressEmpty to R.color.bg_locked_item
                        } else {
                            R.color.progressEmpty to R.color.progressBg
                        }
                    }
                    ItemStatus.Hidden -> {
                        // Hidden items never load their URL and show a fixed hidden-item drawable
                        // instead.
                        avatarImage.setImageDrawable(
                            context.getDrawable(R.drawable.ic_achievement_hidden_item),
                        )
                        R.color.progressEmpty to R.color.bg_locked_item
                    }
                    ItemStatus.InProgress, ItemStatus.Completed -> {
                        avatarImage.loadImage(item.imageUrl)
                        R.color.progressDefault to R.color.progressBg
                    }
                }

                progressView.animateProgress(item.progress, false)
                progressView.progressColor = context.getColor(progressColorRes)
                progressView.progressBgColor = context.getColor(progressBgColorRes)
                // The listener holds this model, not the callback, so onItemClick is read at click
                // time and still works if it is set after bind.
                binding.root.setOnClickListener(
                    DispatchingClickListener(
                        0,
                        this@AchievementCardsModel,
                        item,
                    ),
                )
            }
        }
    }

    class CardHolder : ViewBindingHolder<NestedCardBinding>(
        NestedCardBinding::bind,
    )
}
