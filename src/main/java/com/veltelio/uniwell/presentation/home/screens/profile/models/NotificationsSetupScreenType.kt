package com.veltelio.uniwell.presentation.home.screens.profile.models

/**
 * Which reminders the notifications setup screen lists, and how its header looks.
 */
enum class NotificationsSetupScreenType {
    MealsWithWaterSwitcher,
    MealsValue,
    Workout,
    SetupEatingScheduleOnboard,
    SetupWorkoutScheduleOnboard,
}
