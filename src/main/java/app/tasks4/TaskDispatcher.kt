/*
 * Runs one of several unrelated actions on a single target object, chosen by an integer code, so
 * that one Runnable class can carry many kinds of posted task. The caller must pass a target whose
 * type matches the code, or the cast in run throws ClassCastException. Any code other than 0 to 5,
 * including negatives, falls through to the receipt-view branch. Codes 3 and 5 write to shared
 * preferences; the others call a single method on the target.
 */
package app.tasks4

import com.facebook.appevents.UserDataStore
import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl
import app.crashshield.CrashGuard
import app.rollout.SessionHandle
import com.appsflyer.internal.AFj1lSDK
import com.google.android.material.search.SearchView
import com.google.firebase.messaging.SharedPreferencesQueue
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class TaskDispatcher(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as SessionHandle).close()
            1 -> AFj1lSDK.c(target as AFj1lSDK)
            2 -> (target as SearchView).requestFocusAndShowKeyboardIfNeeded()
            3 -> {
                val queue = target as SharedPreferencesQueue
                // Persist the queue as one string, each item followed by the separator
                synchronized(queue.internalQueue) {
                    val editor = queue.sharedPreferences.edit()
                    val key = queue.queueName
                    val builder = StringBuilder()
                    for (item in queue.internalQueue) {
                        builder.append(item)
                        builder.append(queue.itemSeparator)
                    }
                    // commit writes synchronously inside the lock, so the stored string matches
                    // the snapshot just built.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            4 -> {
                val action = target as SynchronizedCaptureSessionBaseImpl
                action.onSessionFinished(action)
            }
            5 -> {
                val value = target as String
                // If CrashGuard already tracks this class, the write is skipped entirely.
                if (!CrashGuard.isTracked(UserDataStore::class.java)) {
                    try {
                        // Initializes the store lazily, only when the initialized flag is still
                        // false.
                        if (!UserDataStore.initialized.get()) {
                            UserDataStore.initStore()
                        }
                        val el = UserDataStore.sharedPreferences
                        // apply schedules the write without blocking the calling thread.
                        el.edit().putString("com.facebook.appevents.UserDataStore.internalUserData", value).apply()
                    } catch (t: Throwable) {
                        CrashGuard.trackCrash(UserDataStore::class.java, t)
                    }
                }
            }
            else -> MessageReceiptView.f(target as MessageReceiptView)
        }
    }
}
