/*
 * Completes a CallbackToFutureAdapter future when the Deferred finishes, turning each of its three
 * outcomes into the matching future state.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/** Completes the adapter's future with the outcome of [deferred] and hands back [tag] for debugging. */
internal class DeferredFutureResolver<T>(private val deferred: Deferred<T>, private val tag: Any?) :
    CallbackToFutureAdapter.Resolver<T> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any? {
        deferred.invokeOnCompletion { t: Throwable? ->
            if (t != null) {
                // A cancelled Deferred reports a CancellationException, so that case cancels the
                // future; any other throwable fails it.
                if (t is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(t)
                }
            } else {
                // This branch runs only when the cause is null, meaning the Deferred finished with
                // a value, so getCompleted returns it.
                completer.set(deferred.getCompleted())
            }
        }
        return tag
    }
}
