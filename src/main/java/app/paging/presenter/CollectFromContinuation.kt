/*
 * Connects one PagingData to a PagingDataPresenter. invoke points the presenter's hints at the new
 * data's receiver and replays any refresh or retry recorded while a Pending placeholder was held.
 * It then collects the page flow until it ends. Each page is handled on the presenter's main
 * context, and the wrapped page reports completions to the presenter's page-event channel.
 */
package app.paging.presenter

import android.os.Build
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class CollectFromContinuation<T : Any> internal constructor(
    private val presenter: PagingDataPresenter<T>,
    private val flow: PagingData<T>,
) {
    private class CollectFromCollector<T : Any> internal constructor(
        private val presenter: PagingDataPresenter<T>,
        private val flow: PagingData<T>,
    ) : FlowCollector<PageEvent<T>> {
        override suspend fun emit(page: PageEvent<T>) {
            if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                Log.v("Paging", "Collected $page", null)
            }
            withContext(presenter.mainContext) {
                // A page with no load event skips the publisher and only goes to the receiver.
                page.toLoadEvent()?.dispatchTo(presenter.loadEventPublisher)
                page.withCompletions {
                    presenter.pageEventCh.trySend(it)
                }.dispatchTo(flow.pageEventReceiver)
            }
        }
    }

    suspend operator fun invoke() {
        val receiver = flow.hintReceiver
        val previousReceiver = presenter.hintReceiver
        presenter.hintReceiver = receiver
        // Replay refresh/retry requests recorded before a receiver was attached.
        if (previousReceiver is PagingDataPresenter.Pending) {
            if (previousReceiver.refresh) {
                receiver.refresh()
            }
            if (previousReceiver.retry) {
                receiver.retry()
            }
        }
        flow.pagingFlow.collect(CollectFromCollector(presenter, flow))
    }
}
