package profile.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each launch is a child of the given scope, so invoke returns before any refresh finishes.
 */
public class UpdateProfileContinuation(private val profileViewModel: ProfileFragmentViewModel) : suspend (CoroutineScope) -> Unit {

    // Refreshes every profile section in its own coroutine so one failure does not block the others
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { profileViewModel.updateTimeZone() }
        scope.launch { profileViewModel.updateFirstDayOfWeek() }
        scope.launch { profileViewModel.updateCurrentChallenge() }
        scope.launch { profileViewModel.updateProductAccess() }
        scope.launch { profileViewModel.refreshAchievements() }
    }
}
