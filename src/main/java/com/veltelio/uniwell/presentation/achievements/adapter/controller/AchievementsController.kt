/*
 * Turns an AchievementsState into an Epoxy list each time setData is called: a top gap, an
 * optional recent-achievements block, then a header, one row per achievements entry and a footer,
 * and finally a bottom gap. The three listener fields are read only inside buildModels. Assign
 * them before data is set, or the built models carry null or stale callbacks until the next
 * rebuild.
 */
package com.veltelio.uniwell.presentation.achievements.adapter.controller

import achievementslist.achievement
import achievementslist.achievementsFooter
import achievementslist.achievementsHeader
import achievementslist.recentAchievements
import app.achievements4.AchievementItemModel
import app.achievements4.AchievementsState
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import dividers.spaceItemDivider
import app.base.UiText

/** Epoxy controller for the achievements list. */
class AchievementsController : TypedEpoxyController<AchievementsState>() {

    var achievementClickListener: ((AchievementItemModel) -> Unit)? = null
    var onAnimationEndListener: (() -> Unit)? = null
    var recentAchievementsVisibleListener: (() -> Unit)? = null

    override fun buildModels(data: AchievementsState) {
        spaceItemDivider {
            id("top_spacing")
            spaceResId(R.dimen.x_spacing_small)
        }

        val recent = data.recent
        // With no recent data, both the recent block and the gap after it are left out.
        if (recent != null) {
            recentAchievements {
                id("recent_achievements")
                recentAchievements(recent)
                showAnimation(data.showRecentAchievementsAnimation)
                onAnimationEnd(onAnimationEndListener)
                onVisible(recentAchievementsVisibleListener)
            }

            spaceItemDivider {
                id("recent_spacing")
                spaceResId(R.dimen.y_spacing_large)
            }
        }

        val achievements = data.achievements
        // An empty list drops the gap, header and footer as well, leaving only the top and bottom
        // gaps.
        if (achievements.isNotEmpty()) {
            spaceItemDivider {
                id("achievements_spacing")
                spaceResId(R.dimen.y_spacing_large)
            }

            achievementsHeader {
                id("achievements_header")
                title(UiText.Resource(R.string.achievements_header))
            }

            achievements.forEachIndexed { i, items ->
                achievement {
                    // Ids come from list position, so the third entry is always achievement_2
                    // whatever it holds; a reordered list makes Epoxy see changed models rather
                    // than moved ones.
                    id("achievement_$i")
                    items(items)
                    clickListener(achievementClickListener)
                }
            }

            achievementsFooter {
                id("achievements_footer")
            }
        }

        spaceItemDivider {
            id("bottom_spacing")
            spaceResId(R.dimen.bottom_nav_height)
        }
    }
}
