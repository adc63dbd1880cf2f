package app.meal.ui

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher
import com.google.common.util.concurrent.ListenableFuture

// Kind 0 cancels the awaited future; any other kind starts a back gesture on the dispatcher.
class OnBackEventHandler(
  private val target: Any,
  private val kind: Int
) : (Any?) -> Unit {
  override fun invoke(argument: Any?) {
    when (kind) {
      // cancel(false) does not interrupt a thread already running the future.
      0 -> (target as ListenableFuture<*>).cancel(false)
      else -> {
        val backEvent = argument as BackEventCompat
        val dispatcher = target as OnBackPressedDispatcher
        // The dispatcher finds the next enabled callback first before beginning cancel/start.
        // Any gesture already in progress is finished before the new callback is recorded.
        // With no enabled callback, none is started.
        dispatcher.dispatchOnBackStarted(backEvent)
      }
    }
  }
}
