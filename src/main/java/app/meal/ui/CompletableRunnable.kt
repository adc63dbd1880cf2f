package app.meal.ui

import Up.K0_2
import Up.e_2
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

// Kind 0 hands a finished future's outcome to a continuation; kind 1 applies a stored entry update.
class CompletableRunnable private constructor(
  private val kind: Int,
  private val target: Any,
  private val argument: Any
) : Runnable {

  constructor(target: CancellableContinuation<*>, argument: ListenableFuture<*>) : this(0, target, argument)

  constructor(argument: K0_2, target: e_2) : this(1, target, argument)

  override fun run() {
    when (kind) {
      0 -> {
        val continuation = target as CancellableContinuation<Any?>
        try {
          continuation.resumeWith(Result.success((argument as ListenableFuture<*>).get()))
        } catch (exception: Throwable) {
          // Future failures arrive wrapped, so the inner cause is passed on when there is one.
          val cause = exception.cause ?: exception
          // A cancelled future cancels the continuation instead of resuming it with an error.
          if (exception is CancellationException) continuation.cancel(cause) else continuation.resumeWith(Result.failure(cause))
        }
      }
      else -> {
        val service = argument as K0_2
        // b0() on the store runs before the entry's value is read.
        service.g.b0()
        val entry = target as e_2
        val value = entry.c.b()
        val store = service.g
        // A null value and a present value take different store calls, m or J, on the same
        // looked-up record.
        if (value == null) {
          val key = entry.a
          Bp.m_2.i(key)
          val record = store.N(key)
          // A key with no record in the store is skipped without any update.
          if (record != null) {
            store.m(entry, record)
          }
        } else {
          val key = entry.a
          Bp.m_2.i(key)
          val record = store.N(key)
          if (record != null) {
            store.J(entry, record)
          }
        }
      }
    }
  }
}
