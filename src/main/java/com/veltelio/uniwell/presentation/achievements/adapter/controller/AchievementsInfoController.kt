/*
 * Builds an info list from a list of BannerContent, mapping each entry by its subtype to an image,
 * title or description model, each followed by a large gap. Ids are built from the entry's index,
 * so the entry at index 1 yields, for example, title_1 and spacing_1.
 */
package com.veltelio.uniwell.presentation.achievements.adapter.controller

import achievementsinfo.achievementsInfoDescription
import achievementsinfo.achievementsInfoImage
import achievementsinfo.achievementsInfoTitle
import course.banner.BannerContent
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import dividers.spaceItemDivider

class AchievementsInfoController : TypedEpoxyController<List<BannerContent>>() {

    /**
     * An empty list builds no models at all, leaving the list blank.
     */
    override fun buildModels(data: List<BannerContent>) {
        data.forEachIndexed { i, content ->
            when (content) {
                is BannerContent.DurationContent -> {
                    achievementsInfoImage {
                        id("image_$i")
                        imageRes(content.drawable)
                    }

                    spaceItemDivider {
                        // Every branch reuses spacing_$i, which stays unique because each index
                        // enters just one branch.
                        id("spacing_$i")
                        spaceResId(R.dimen.y_spacing_large)
                    }
                }
                is BannerContent.TitleContent -> {
                    achievementsInfoTitle {
                        id("title_$i")
                        title(content.title)
                    }

                    spaceItemDivider {
                        id("spacing_$i")
                        spaceResId(R.dimen.y_spacing_large)
                    }
                }
                is BannerContent.DescriptionContent -> {
                    achievementsInfoDescription {
                        id("description_$i")
                        description(content.text)
                    }

                    spaceItemDivider {
                        id("spacing_$i")
                        spaceResId(R.dimen.y_spacing_large)
                    }
                }
            }
        }
    }
}
