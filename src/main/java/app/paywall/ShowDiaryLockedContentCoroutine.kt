/*
 * Handles a locked content event code. 0 cancels any running auto-advance job and launches a new
 * one in the view lifecycle scope, 1 only cancels it, and other codes are ignored.
 */
package app.paywall

import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.launch

suspend fun showDiaryLockedContentCoroutine(event: Int, fragment: LockedContentFragment) {
    if (event != 0) {
        if (event != 1) {
            return
        }
        fragment.job?.cancel()
    } else {
        fragment.job?.cancel()
        fragment.job = fragment.viewLifecycle.launch { autoSwitchCoroutine(fragment) }
    }
}
