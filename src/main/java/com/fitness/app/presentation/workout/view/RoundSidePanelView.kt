package com.fitness.app.presentation.workout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.fitness.app.domain.training.model.WorkoutItem

/**
 * The side panel shown between rounds: the next round's exercises, one row each, with the row of
 * the video playing highlighted.
 */
class RoundSidePanelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun loadWorkoutItem(item: WorkoutItem.BetweenRounds) {
        removeAllViews()
        item.round.exercises.forEach { exercise ->
            addView(TextView(context).apply { text = exercise.info.description })
        }
        setActiveItem(0)
    }

    fun setActiveItem(position: Int) {
        for (index in 0 until childCount) {
            getChildAt(index).alpha = if (index == position) 1f else 0.5f
        }
    }
}
