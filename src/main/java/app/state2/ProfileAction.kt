package app.state2

import androidx.navigation.NavDirections

/**
 * A navigation the profile screen performs when its view model asks for one.
 */
interface ProfileAction : NavDirections
