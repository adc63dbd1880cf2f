/*
 * FrameLayout for the between-rounds panel whose recycler view shows the adapter of a controller
 * created with the view; roundItem is only stored here.
 */
package com.veltelio.uniwell.presentation.workout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.binding.WorkoutRoundBinding
import com.veltelio.uniwell.presentation.workout.adapter.controller.WorkoutRoundPanelController
import workout2.WorkoutItem

class WorkoutRoundPanelView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    internal val controller = WorkoutRoundPanelController()

    var roundItem: WorkoutItem.BetweenRounds? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = WorkoutRoundBinding.bind(this)
        // The controller already exists at this point because it is initialised during
        // construction, before inflation finishes.
        binding.recyclerView.setAdapter(controller.getAdapter())
    }
}
