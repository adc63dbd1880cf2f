/*
 * Turns each WaterTrackerState into one Epoxy model group holding the glasses, the target and
 * consumed amounts as formatted text, and the two callbacks. The callbacks are mutable fields
 * copied into the model only while buildModels runs, so a new listener reaches the UI on the next
 * build.
 */
package com.veltelio.uniwell.presentation.trackers.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import app.amounts.UnitFormatter
import my.WaterTrackerModelGroup
import ny.format
import py.WaterTrackerState
import sz.GlassItem
import units.UnitSystemManager

class WaterTrackerController(
    private val unitFormatter: UnitFormatter,
    private val unitSystemManager: UnitSystemManager,
) : TypedEpoxyController<WaterTrackerState>() {

    /**
     * Passed to the model group as it stands, null included.
     */
    var glassClickListener: ((GlassItem) -> Unit)? = null
    var onAnimationCompleted: (() -> Unit)? = null

    override fun buildModels(data: WaterTrackerState) = with(unitSystemManager) {
        add(
            WaterTrackerModelGroup().apply {
                applyDefaults()
                glasses(data.glasses)
                data.goals.let { goals ->
                    // Both amounts are shown in the user's current unit system
                    val target = convert(goals.amounts.target, this@with.currentUnitSystem())
                    val water = convert(goals.amounts.consumed, this@with.currentUnitSystem())
                    targetText(target.format(unitFormatter))
                    waterText(water.format(unitFormatter))
                }
                glassClickListener(glassClickListener)
                onAnimationCompleted(onAnimationCompleted)
            }
        )
    }
}
