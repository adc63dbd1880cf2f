/*
 * Forwards each emitted user profile to the profile details fragment's controller through setData.
 */
package app.profile.nav

import app.model4.UserProfile
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileDetailsFragment

class ProfileDetailsDataCollector(
    private val fragment: ProfileDetailsFragment
) : suspend (UserProfile) -> Unit {

    override suspend fun invoke(value: UserProfile) {
        fragment.controller.setData(value)
    }
}
