package com.veltelio.uniwell

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The app graph's global actions, as Safe Args generates them. */
class NavGraphAppDirections private constructor() {
    companion object {
        fun actionGlobalStreakForeground(): NavDirections = ActionOnlyNavDirections(R.id.action_global_streakForeground)
    }
}
