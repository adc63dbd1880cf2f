/*
 * Runs one of four actions on an untyped target and argument, chosen by the integer kind. Kind 0
 * resumes a cancellable continuation with a future's value. Kind 1 fills an AtomicReference under
 * its monitor and wakes a waiter. Kind 2 resumes a continuation with a failure. Any other kind
 * calls e on the target.
 */
package app.meal.ui

import Up.C_2
import com.google.android.gms.measurement.internal.zzjk
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuation

class DispatchRunnable(
  private val kind: Int,
  private val target: Any?,
  private val argument: Any?
) : Runnable {

  constructor(argument: zzjk, target: AtomicReference<*>) : this(1, target, argument)

  override fun run() {
    when (kind) {
      0 -> try {
        (target as CancellableContinuation<Any?>).resumeWith(Result.success((argument as ListenableFuture<*>).get()))
      } catch (exception: Throwable) {
        // Unwraps a wrapped failure such as an ExecutionException, so the continuation sees the
        // underlying error.
        val cause = exception.cause ?: exception
        // A cancelled future cancels the continuation instead of failing it.
        if (exception is CancellationException) (target as CancellableContinuation<Any?>).cancel(cause) else (target as CancellableContinuation<Any?>).resumeWith(Result.failure(cause))
      }
      // Fills the reference and wakes the thread waiting on it.
      1 -> synchronized(target as java.lang.Object) {
        try {
          val measurement = (argument as zzjk).zzu
          (target as AtomicReference<Any?>).set(measurement.g.i(measurement.o().p(), C_2.O))
        } finally {
          // Notifying in finally wakes the waiter even when computing the value throws, leaving
          // the reference unchanged.
          target.notify()
        }
      }
      // Resuming through intercepted() routes the failure via the continuation's dispatcher.
      2 -> (target as Continuation<Any?>).intercepted().resumeWith(Result.failure(argument as Throwable))
      else -> (target as vu.f_2<Any?>).e(argument as vu.b_2<Any?>, Unit)
    }
  }
}
