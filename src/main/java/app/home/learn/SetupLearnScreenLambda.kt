/*
 * Suspending entry point for learn screen setup; all it does is ask the fragment's guidance
 * manager to request guidance.
 */
package app.home.learn

import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import kotlinx.coroutines.CoroutineScope

class SetupLearnScreenLambda(private val fragment: LearnFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.guidanceManager.requestGuidance()
    }
}
