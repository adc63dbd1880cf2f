package com.veltelio.uniwell.presentation.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.unimeal.android.R

/** The actions of the workout schedule intro: on to the workout type survey. */
class WorkoutScheduleInfoFragmentDirections private constructor() {
    companion object {
        fun actionWorkoutScheduleInfoToWorkoutTypeSurvey(): NavDirections =
            ActionOnlyNavDirections(R.id.action_workoutScheduleInfo_to_workoutTypeSurvey)
    }
}
