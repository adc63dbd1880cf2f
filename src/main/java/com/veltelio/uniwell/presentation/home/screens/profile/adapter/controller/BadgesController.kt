/*
 * Turns a ProfileState into one Epoxy badge model per badge, in list order, each keyed by the
 * badge id and given the shared click callback.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.domain.converters.badge.BadgeConverter
import com.veltelio.uniwell.domain.models.profile.ProfileState
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.models.badges.BadgeModel_

class BadgesController(
    private val converter: BadgeConverter
) : TypedEpoxyController<ProfileState>() {

    /**
     * Read while models are built, so a listener set after setData reaches only models from later
     * builds.
     */
    var badgeClickListener: ((badgeId: String) -> Unit)? = null

    override fun buildModels(profile: ProfileState) {
        profile.badges.forEach { badge ->
            add(
                BadgeModel_().apply {
                    // Epoxy diffs models by this id, so each badge id should be unique within one
                    // profile.
                    id(badge.id)
                    badgeId(badge.id)
                    title(badge.title)
                    subtitle(badge.subtitle)
                    progress(profile.getBadgeProgress(badge, converter))
                    isUnlocked(badge.isUnlocked)
                    // A badge without an icon gets an empty URL instead of null.
                    badgeUrl(badge.badgeIcon?.default ?: "")
                    onBadgeClick(badgeClickListener)
                }
            )
        }
    }
}
