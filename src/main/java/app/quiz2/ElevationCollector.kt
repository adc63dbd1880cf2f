/*
 * Treats each emitted value as a dimension resource id and sets the toolbar elevation to that
 * dimension in pixels.
 */
package app.quiz2

import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ElevationCollector(
    private val fragment: QuizFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.toolbar.elevation = fragment.resources.getDimension(value)
    }
}
