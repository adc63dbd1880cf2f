package app.fasting2

import fastingviewmodel.FastingViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal class ContentStateFlatMapCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke(upstream: FlowCollector<Any?>, value: Boolean) {
        val latestContent = ContentStateLatestCoroutine(viewModel)
        val contentMapper = ContentStateMapper(viewModel)
        // flatMapLatest cancels a running latestContent flow (the timer's ticks) when newer info
        // arrives, so stale content is never mapped.
        val flow = viewModel.currentFastingInfo()
            .flatMapLatest { latestContent(it) }
            .map { contentMapper(it) }
        // Suspends for as long as currentFastingInfo keeps emitting.
        upstream.emitAll(flow)
    }
}
