/*
 * Pushes every emitted learn model straight into the fragment's learn controller, with no
 * filtering or comparison here.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileChallengesListFragment
import learn2.LearnModel

class ProfileChallengesStateCollector(private val fragment: ProfileChallengesListFragment) : suspend (LearnModel) -> Unit {
    override suspend fun invoke(it: LearnModel) {
        fragment.learnController.setData(it)
    }
}
