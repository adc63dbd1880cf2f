/*
 * Turns a GoalsState into Epoxy models: GoalsNone adds nothing, while GoalsLoaded adds, for each
 * goal in order, one full-span status row followed by one badge model per achievement of that
 * goal. The badge click listener is copied into each badge model while the models are built, so it
 * has to be assigned before data is set.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import epoxy.models.BadgeEpoxyModel
import epoxy.models.WeightGoalsStatusEpoxyModel
import profile.GoalsState

class BadgeController : TypedEpoxyController<GoalsState>() {

    var badgeClickListener: ((String) -> Unit)? = null

    override fun buildModels(state: GoalsState) {
        when (state) {
            GoalsState.GoalsNone -> {}
            is GoalsState.GoalsLoaded -> {
                state.goals.forEachIndexed { i, goal ->
                    val tasksTitle = goal.status
                    WeightGoalsStatusEpoxyModel().apply {
                        // The goal's position goes into the id, so status rows stay distinct even
                        // when two goals have the same status.
                        id("goal_status_$i")
                        statusText = tasksTitle.title
                        textColorRes = tasksTitle.iconColor
                        titleRes = tasksTitle.icon
                        // the status row always takes the full span
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    }.addTo(this)

                    goal.achievements.forEach { badgeItemData ->
                        BadgeEpoxyModel().apply {
                            val badge = badgeItemData.achievement
                            id(badge.id)
                            badgeId = badge.id
                            name = badge.name
                            progress = badgeItemData.progress
                            completed = badge.completed
                            // A badge with no image gets an empty URL string instead of null.
                            imageUrl = badge.image.orEmpty()
                            progressColor = badgeItemData.cardIconColor
                            progressBgColor = badgeItemData.backgroundColor
                            // A null listener is passed through as is.
                            onBadgeClick = badgeClickListener
                        }.addTo(this)
                    }
                }
            }
        }
    }
}
