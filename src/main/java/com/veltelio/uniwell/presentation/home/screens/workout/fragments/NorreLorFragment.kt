package com.veltelio.uniwell.presentation.home.screens.workout.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import app.compose.host.ComposeFragment
import androidx.navigation.Navigation.findNavController
import app.workout.ui.WorkoutsScreen
import home.explore.workouts.ActionWorkoutFragmentToNavWorkout

class NorreLorFragment : ComposeFragment() {

    @Composable
    override fun renderContent() {
        // The controller is looked up from the hosting view, so it resolves only once this content
        // is attached inside a navigation host.
        val navController = findNavController(LocalView.current)
        // The explore list opens a workout on its first day, as the view model sends it.
        WorkoutsScreen(
            onOpenWorkoutClick = { workoutId -> navController.navigate(ActionWorkoutFragmentToNavWorkout(workoutId, 0)) },
            onBackClick = { navController.popBackStack() }
        )
    }
}
