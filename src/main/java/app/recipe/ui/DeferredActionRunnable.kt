/*
 * Runs one of two deferred actions chosen by type. Type 0 resumes a RecipeFragment's postponed
 * enter transition. Any other type takes value as a nullable IBinder, wraps it in zzq and stores
 * it on proxy, sets proxy.zza to 2 and queues a zzj job on proxy.zzf.zzc.
 */
package app.recipe.ui

import android.os.IBinder
import android.os.RemoteException
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.google.android.gms.cloudmessaging.zzj
import com.google.android.gms.cloudmessaging.zzp
import com.google.android.gms.cloudmessaging.zzq
import java.util.concurrent.Executor

internal class DeferredActionRunnable(
    private val type: Int,
    private val proxy: Any?,
    private val value: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                value as RecipeFragment
                value.startPostponedEnterTransition()
            }
            else -> {
                // Everything below runs while holding proxy's monitor, so these field writes
                // cannot interleave with other code that synchronizes on the same object.
                proxy as zzp
                value as IBinder?
                synchronized(proxy) {
                    // A null binder, or a RemoteException while wrapping it, reports through
                    // zza(0, message) and returns early, so zza is not set to 2 and no job is
                    // queued.
                    if (value == null) {
                        proxy.zza(0, "Null service connection")
                        return
                    }
                    try {
                        proxy.zzc = zzq(value)
                    } catch (e : RemoteException) {
                        proxy.zza(0, e.message)
                        return
                    }
                    proxy.zza = 2
                    val executor: Executor = proxy.zzf.zzc
                    val runnable = zzj(proxy)
                    executor.execute(runnable)
                }
            }
        }
    }
}
