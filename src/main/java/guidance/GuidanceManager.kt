package guidance

import app.guidance.Guidance
import kotlinx.coroutines.MainScope
import android.view.View
import app.galdara.GuidanceRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import workout.guidance.FormItem
import workout.guidance.WorkoutGuidance
import kotlinx.coroutines.flow.cancellable
import app.injection.presenter.SetGuidanceShownUseCase

class GuidanceManager constructor(
    private val setGuidanceShownUseCase: SetGuidanceShownUseCase
) {
    /**
     * No replay and no buffer, so a request emitted while nobody collects is dropped and emit
     * suspends until every subscriber has received it.
     */
    private val requests = MutableSharedFlow<FormItem>()
    val requestsFlow: SharedFlow<FormItem> = requests.asSharedFlow()

    /** Where a screen emits a guidance item itself (the lesson's anchored tooltips). */
    val requestFlow: MutableSharedFlow<FormItem> get() = requests

    /**
     * Also unbuffered: results shown before a subscriber starts collecting are never delivered to
     * it.
     */
    private val shownEvents = MutableSharedFlow<WorkoutGuidance>()

    private val scope = MainScope()

    suspend fun requestGuidance() {
        requests.emit(FormItem.GuidanceRequest)
    }

    suspend fun request(item: FormItem) {
        requests.emit(item)
    }

    /**
     * The shown flag is stored before the result is broadcast, so subscribers reacting to it see
     * the guidance already marked shown.
     */
    suspend fun onGuidanceResult(guidanceResult: WorkoutGuidance) {
        setGuidanceShownUseCase.execute(
            SetGuidanceShownUseCase.Params(guidanceResult.guidance)
        )
        shownEvents.emit(guidanceResult)
    }

    /**
     * Shows [guidance] pointing at [anchor] and runs [onResult] once the person has answered it.
     */
    fun show(guidance: Guidance, anchor: View, onResult: () -> Unit) {
        val item = GuidanceRequest(guidance, anchor)
        scope.launch {
            val result = launch { shownEvents.first { it.guidance == guidance } }
            request(item)
            result.join()
            onResult()
        }
    }

    /** A tap on a card's primary button takes the step: the overlay hides and the result is Primary. */
    fun onTourButtonClick(item: FormItem) = finish(item, primary = true)

    /** The secondary button closes the step: the overlay hides and the result is Secondary. */
    fun dismiss(item: FormItem) = finish(item, primary = false)

    /** A tap outside a card that does not close by itself closes it like the secondary button. */
    fun onTourOutsideClick(item: FormItem) = dismiss(item)

    /** A tap on the overlay around a shown view closes it. */
    fun onTourViewClick(item: FormItem.ViewItem) = dismiss(item)

    /** A tap on the shown view itself takes the step. */
    fun onTourRootViewClick(item: FormItem.ViewItem) = onTourButtonClick(item)

    private fun finish(item: FormItem, primary: Boolean) {
        val guidance = when (item) {
            is FormItem.Bubble -> item.guidance
            is FormItem.GuidanceDetails -> item.guidance
            is FormItem.ViewItem -> item.guidance
            is FormItem.Dialog -> item.guidance
            is FormItem.Details -> item.guidance
            else -> null
        }
        scope.launch {
            request(FormItem.Hidden)
            if (guidance != null) {
                onGuidanceResult(if (primary) WorkoutGuidance.Primary(guidance) else WorkoutGuidance.Secondary(guidance))
            }
        }
    }

    /**
     * Suspends for as long as the caller's coroutine lives, because the underlying shared flow
     * never completes; cancel the scope to stop listening.
     */
    suspend fun subscribeForResult(
        guidance: Guidance,
        body: suspend (WorkoutGuidance) -> Unit
    ) {
        // Each call builds its own filtered flow, so several subscribers for different guidances
        // can listen to the same events at once.
        GuidanceResultFlow(shownEvents, guidance).cancellable().collect(ResultCollector(body))
    }

    private class GuidanceResultFlow(
        private val shownEvents: MutableSharedFlow<WorkoutGuidance>,
        private val guidance: Guidance,
    ) : Flow<WorkoutGuidance> {

        override suspend fun collect(collector: FlowCollector<WorkoutGuidance>) =
            shownEvents.collect(FilteringCollector(collector, guidance))

        // Passes on only the results that belong to the given guidance
        private class FilteringCollector(
            private val result: FlowCollector<WorkoutGuidance>,
            private val guidance: Guidance,
        ) : FlowCollector<WorkoutGuidance> {
            override suspend fun emit(value: WorkoutGuidance) {
                // Matching uses equals on Guidance, so equal instances count as the same guidance.
                if (value.guidance == guidance) {
                    result.emit(value)
                }
            }
        }
    }

    private class ResultCollector(
        private val body: suspend (WorkoutGuidance) -> Unit,
    ) : FlowCollector<WorkoutGuidance> {

        override suspend fun emit(value: WorkoutGuidance) {
            body.invoke(value)
        }
    }
}
