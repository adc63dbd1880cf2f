/*
 * Chainable Epoxy model for a brief workout row. Each setter calls onMutation before storing its
 * text and returns the model, and createNewHolder builds a new BriefWorkoutInfoHolder.
 */
package app.epoxy.models2

import android.view.ViewParent

class BriefWorkoutInfoEpoxyModel : BriefWorkoutInfoModel() {

    fun titleText(titleText: String): BriefWorkoutInfoEpoxyModel {
        onMutation()
        this.titleText = titleText
        return this
    }

    fun subtitleText(subtitleText: String): BriefWorkoutInfoEpoxyModel {
        onMutation()
        this.subtitleText = subtitleText
        return this
    }

    override fun createNewHolder(parent: ViewParent): BriefWorkoutInfoHolder = BriefWorkoutInfoHolder()
}
