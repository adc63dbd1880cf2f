/*
 * Groups the views of an achievements card into one object built from an inflated root. The outer
 * bind first resolves the title row views from the root, then finds the content row. It resolves
 * the three slots inside that row, so lookups of first_item, second_item and third_item are
 * limited to it. Each slot is then bound by Item.bind from the slot's own view.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.achievements.view.AchievementsStackContainerView
import com.veltelio.uniwell.presentation.base.view.CircleProgressView

/**
 * View binding of achievement_card: the profile's achievements card with its title row, the stacked
 * icons shown when all are earned, and three achievement slots with their progress rings.
 */
class VAdapterAchievementsMeCardBinding private constructor(
    private val rootView: View,
    val thirdText: TextView,
    val subtitleView: TextView,
    val titleDivider: View,
    val stackLayoutGroup: View,
    val stackView: AchievementsStackContainerView,
    val counterView: TextView,
    val contentBinding: Content,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The row of the three achievement slots. */
    class Content(private val rootView: View, val firstItem: Item, val secondItem: Item, val thirdItem: Item) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    /** One achievement slot: icon inside a progress ring, label below. */
    class Item(private val rootView: View, val imageView: ImageView, val labelText: TextView, val progressView: CircleProgressView) : ViewBinding {
        override fun getRoot(): View = rootView

        companion object {
            /**
             * Searching from the slot's own root makes image_view, label_text and progress_view
             * resolve to this slot's views, even though all three slots are bound with the same
             * ids.
             */
            fun bind(view: View): Item = Item(
                view,
                view.requireViewById(R.id.image_view),
                view.requireViewById(R.id.label_text),
                view.requireViewById(R.id.progress_view),
            )
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterAchievementsMeCardBinding {
            // Found first and kept as a plain View so the slot lookups below start from it.
            // requireViewById throws if content_layout is absent, before the other views are
            // resolved.
            val content = view.requireViewById<View>(R.id.content_layout)
            return VAdapterAchievementsMeCardBinding(
                view,
                view.requireViewById(R.id.third_text),
                view.requireViewById(R.id.subtitle_view),
                view.requireViewById(R.id.title_divider),
                view.requireViewById(R.id.stack_layout_group),
                view.requireViewById(R.id.stack_view),
                view.requireViewById(R.id.counter_view),
                Content(
                    content,
                    Item.bind(content.requireViewById(R.id.first_item)),
                    Item.bind(content.requireViewById(R.id.second_item)),
                    Item.bind(content.requireViewById(R.id.third_item)),
                ),
            )
        }
    }
}
