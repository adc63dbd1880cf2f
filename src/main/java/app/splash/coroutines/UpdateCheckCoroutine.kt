/*
 * Runs the update manager's check against the splash fragment's host activity, which must be
 * attached and be an UpdatesAwareActivity, or the call throws.
 */
package app.splash.coroutines

import com.veltelio.uniwell.presentation.splash.fragments.SplashFragment
import com.veltelio.uniwell.update.models.UpdatesAwareActivity
import update.UpdateManager

class UpdateCheckCoroutine(
    private val item: UpdateManager,
    private val fragment: SplashFragment
) {
    suspend operator fun invoke() {
        item.checkForUpdates(fragment.requireActivity() as UpdatesAwareActivity)
    }
}
