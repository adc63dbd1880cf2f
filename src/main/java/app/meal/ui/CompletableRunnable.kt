package app.meal.ui

import com.google.android.gms.measurement.internal.zzia
import com.google.android.gms.measurement.internal.zzaf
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

  constructor(argument: zzia, target: zzaf) : this(1, target, argument)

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
        val service = argument as zzia
        // zzr() on the store runs before the entry's value is read.
        service.zza.zzr()
        val entry = target as zzaf
        val value = entry.zzc.zza()
        val store = service.zza
        // A null value and a present value take different store calls, zza or zzb, on the same
        // looked-up record.
        if (value == null) {
          val key = entry.zza
          com.google.android.gms.common.internal.Preconditions.checkNotNull(key)
          val record = store.zzc(key)
          // A key with no record in the store is skipped without any update.
          if (record != null) {
            store.zza(entry, record)
          }
        } else {
          val key = entry.zza
          com.google.android.gms.common.internal.Preconditions.checkNotNull(key)
          val record = store.zzc(key)
          if (record != null) {
            store.zzb(entry, record)
          }
        }
      }
    }
  }
}
