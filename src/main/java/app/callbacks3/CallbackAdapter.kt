/*
 * Bundles three callback roles into one object: each entry point casts target to the one type it
 * needs, and kind picks the branch where there are two. then turns a finished task's Bundle into a
 * registration string or an IOException. invoke forwards cue or metadata state to a
 * Player.Listener. onApplyWindowInsets either hands the insets to SearchView or pads the home
 * snackbar.
 */
package app.callbacks3

import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.graphics.Insets
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchView
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import java.io.IOException

class CallbackAdapter(
    val target: Any?,
    val kind: Int,
) :
    ListenerSet.Event<Any?>, androidx.core.view.OnApplyWindowInsetsListener, Continuation<Any?, Any?> {

    @Throws(IOException::class)
    override fun then(task: Task<*>): Any? {
        target as com.google.firebase.messaging.GmsRpc
        // A missing Bundle fails at once with SERVICE_NOT_AVAILABLE, before any key is read.
        val bundle: BaseBundle = task.k() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var string = bundle.getString("registration_id")
        // Keys are checked in the order registration_id, unregistered, error, and the first
        // non-null value of the first two is returned. For example, {error: "RST"} throws
        // INSTANCE_ID_RESET and {error: "X"} throws IOException("X"). A Bundle with none of the
        // keys logs a warning and throws SERVICE_NOT_AVAILABLE.
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val string1 = bundle.getString("error")
                return if ("RST" != string1) {
                    if (string1 != null) {
                        throw IOException(string1)
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                } else throw IOException("INSTANCE_ID_RESET")
            }
        }
        return string
    }

    override fun invoke(o: Any?) {
        val listener = o as Player.Listener
        // kind 0 expects a PlayerInfo target; every other kind expects an l_2.
        when {
            (kind == 0) -> listener.onCues((target as androidx.media3.session.PlayerInfo).cueGroup)
            else -> listener.onMetadataChanged((target as androidx.media3.session.MediaControllerImplLegacy).o.a.z)
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: androidx.core.view.WindowInsetsCompat,
    ): androidx.core.view.WindowInsetsCompat {
        // Kind 2 delegates to SearchView; every other kind expects a HomeActivity target.
        return when (kind) {
            2 -> SearchView.h(target as SearchView, view, insets)
            else -> {
                val homeActivity = target as HomeActivity
                val barInsets: Insets = insets.getInsets(7)
                val snackbarView = homeActivity.binding.snackbarView
                // Only the bottom padding changes, taken from the bottom of insets.getInsets(7);
                // the insets are returned as received.
                snackbarView.setPadding(snackbarView.paddingLeft, snackbarView.paddingTop, snackbarView.paddingRight,
                    barInsets.bottom)
                insets
            }
        }
    }
}
