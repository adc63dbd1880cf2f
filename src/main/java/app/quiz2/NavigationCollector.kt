/*
 * On each emission, navigates from the quiz fragment to the dashboard through a fixed action with
 * no arguments, passing null as the second argument.
 */
package app.quiz2

import androidx.navigation.ActionOnlyNavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationCollector(
    private val fragment: QuizFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.navigateTo(ActionOnlyNavDirections(R.id.action_quizFragment_to_nav_dashboard), null)
    }
}
