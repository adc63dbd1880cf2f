package app.callbacks5

import androidx.navigation.ActionOnlyNavDirections

/** Navigation by action id alone, without arguments. */
typealias NavigationAction = ActionOnlyNavDirections
