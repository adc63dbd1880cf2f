/*
 * Runs one of five actions on `target`, chosen by `kind`. Kind 0 unregisters a noisy-audio
 * receiver from its manager's context, kind 1 shows the soft keyboard for a view, kind 2 calls
 * `updateVisibility(8)` on a WorkoutView, and kind 3 hands off to AFd1fSDK. Every other kind runs
 * Firebase Messaging setup: it initializes proxy notifications, then on Android Q and later it
 * syncs the "proxy_retention" flag with the value of `i()`, and at the end it calls `h()` if `i()`
 * returns true.
 */
package app.callbacks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import com.appsflyer.internal.AFd1fSDK
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.cloudmessaging.zzv
import com.google.android.gms.cloudmessaging.zzr
import runners.InlineExecutor

import java.io.IOException

class TaskRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val registration = target as androidx.media3.exoplayer.AudioBecomingNoisyManager
                registration.context.unregisterReceiver(registration.receiver)
            }
            1 -> {
                val view = target as View
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // A flags value of 0 asks for no special show behaviour.
                imm.showSoftInput(view, 0)
            }
            2 -> {
                val workoutView = target as WorkoutView
                val layoutMode = WorkoutView.layoutMode
                workoutView.updateVisibility(8)
            }
            3 -> {
                AFd1fSDK.a(target as AFd1fSDK)
            }
            else -> {
                val firebaseMessaging = target as FirebaseMessaging
                val context = firebaseMessaging.c
                com.google.firebase.messaging.ProxyNotificationInitializer.initialize(context)
                // This value is read once and used both for the comparison and for the message;
                // `i()` is called again for the final check.
                val shouldEnableAutoInit = firebaseMessaging.i()
                // Below API 29 the retention sync is skipped, and only the final `i()` check runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val sharedPreferences = com.google.firebase.messaging.ProxyNotificationPreferences.getPreference(context)
                    // A message is sent only when the key is absent or the stored value differs; a
                    // stored true with a current true sends nothing.
                    if (!sharedPreferences.contains("proxy_retention") || sharedPreferences.getBoolean("proxy_retention", false) != shouldEnableAutoInit) {
                        val rpc = firebaseMessaging.d.c
                        val task = if (rpc.metadata.versionCode() >= 241100000) {
                            val bundle = Bundle()
                            bundle.putBoolean("proxy_retention", shouldEnableAutoInit)
                            val client = zzv.zzb(rpc.context)
                            // The id is read and incremented under the client's lock, so
                            // concurrent senders get distinct ids.
                            val requestId = synchronized(client) {
                                client.nextRequestId++
                            }
                            client.send(zzr(requestId, 4, bundle))
                        } else {
                            // With an older version no message is sent, and the task is built from
                            // an IOException with the text "SERVICE_NOT_AVAILABLE".
                            Tasks.c(IOException("SERVICE_NOT_AVAILABLE"))
                        }
                        // The success listener runs inline and receives the context and the flag
                        // that was sent.
                        task.addSuccessListener(InlineExecutor(), com.google.firebase.messaging.y_2(context, shouldEnableAutoInit))
                    }
                }
                if (firebaseMessaging.i()) {
                    firebaseMessaging.h()
                }
            }
        }
    }
}
