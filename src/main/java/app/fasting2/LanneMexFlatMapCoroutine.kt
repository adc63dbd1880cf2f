/*
 * Forwards the repository's current LanneMex observation into the given collector, skipping its
 * first value.
 */
package app.fasting2

import fastingviewmodel.FastingViewModel

import fasting.RecipeStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll

internal class LanneMexFlatMapCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke(upstream: FlowCollector<Any?>, plan: RecipeStatus.PlanChanged) {
        // drop(1) skips only the first emission: values A, B, C reach upstream as B, C.
        val flow = viewModel.lanneMexUseCase.repository.observeCurrentLanneMex().drop(1)
        upstream.emitAll(flow)
    }
}
