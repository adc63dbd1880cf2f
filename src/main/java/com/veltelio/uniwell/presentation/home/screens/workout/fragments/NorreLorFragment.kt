package com.veltelio.uniwell.presentation.home.screens.workout.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import app.compose.host.ComposeFragment
import navigation.findNavController
import workouts.WorkoutsScreen

class NorreLorFragment : ComposeFragment() {

    @Composable
    override fun renderContent() {
        // The controller is looked up from the hosting view, so it resolves only once this content
        // is attached inside a navigation host.
        val navController = findNavController(LocalView.current)
        WorkoutsScreen(
            modifier = null,
            onOpenWorkout = { workoutId -> navController.navigate(workoutId) },
            onCompleteAction = { navController.popBackStack() }
        )
    }
}
