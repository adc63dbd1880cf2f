/*
 * On each emission, navigates the quiz fragment up, passing the fragment itself to
 * navigateUpOrFinish.
 */
package app.quiz2

import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ReloadCollector(
    private val fragment: QuizFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.navigateUpOrFinish(fragment)
    }
}
