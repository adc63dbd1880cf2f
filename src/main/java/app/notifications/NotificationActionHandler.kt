/*
 * One class plays three unrelated roles, picked by the constructor used. The untyped target and
 * action fields hold different objects in each role: an in-app manager and message, a continuation
 * and b_2, or a StackTraceLimiter and trimmer array. Each method casts the fields back to what its
 * own constructor stored, so calling a method on an instance built by another constructor throws
 * ClassCastException.
 */
package app.notifications

import com.iterable.iterableapi.IterableInAppDeleteActionType
import com.iterable.iterableapi.IterableInAppLocation
import com.iterable.iterableapi.IterableInAppManager
import com.iterable.iterableapi.IterableInAppMessage
import com.iterable.iterableapi.IterableAction
import com.iterable.iterableapi.IterableActionRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.content.Context
import android.net.Uri
import kotlin.coroutines.resume
import org.json.JSONException
import org.json.JSONObject
import t8.b_2
import t8.j_2

class NotificationActionHandler : StackTraceTrimmer, Callback<Any?> {
    val target: Any
    val action: Any

    constructor(target: IterableInAppManager, action: IterableInAppMessage) {
        this.target = target
        this.action = action
    }

    constructor(errorHandler: b_2, resultSink: kotlinx.coroutines.CancellableContinuation<Any?>) {
        this.action = errorHandler
        this.target = resultSink
    }

    fun handleUri(uri: Uri?) {
        val owner = target as IterableInAppManager
        O2.b_2.m()
        if (uri != null && uri.toString().isNotEmpty()) {
            val url = uri.toString()
            val context: Context = owner.context
            if (url.startsWith("action://")) {
                IterableActionRunner.executeAction(context, IterableAction.actionCustomAction(url.replace("action://", "")))
            } else if (url.startsWith("itbl://")) {
                IterableActionRunner.executeAction(context, IterableAction.actionCustomAction(url.replace("itbl://", "")))
            } else if (url.startsWith("iterable://")) {
                if ("delete" == url.replace("iterable://", "")) {
                    owner.removeMessage(action as IterableInAppMessage, IterableInAppDeleteActionType.DELETE_BUTTON, IterableInAppLocation.IN_APP)
                }
            } else {
                var openUrlAction: IterableAction? = null
                try {
                    val json = JSONObject()
                    json.put("type", "openUrl")
                    json.put("data", url)
                    openUrlAction = IterableAction.from(json)
                } catch (e: JSONException) {
                }
                // If building the JSON fails, the null action is still handed to executeAction.
                IterableActionRunner.executeAction(context, openUrlAction)
            }
        }
        // The timestamp and the scheduleProcessing() call run for every URI, including null or empty ones.
        owner.lastInAppShown = System.currentTimeMillis()
        owner.scheduleProcessing()
    }

    /**
     * Failure and success both resume the continuation normally, with a value built by j_2 from
     * the outcome and the handler's a and b, rather than resuming it with an exception.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val handler = action as b_2
        val errorResponse = j_2.b(t, handler.a, handler.b)
        (target as kotlinx.coroutines.CancellableContinuation<Any?>).resume(errorResponse)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val handler = action as b_2
        val errorResponse = j_2.a(response, handler.a, handler.b)
        (target as kotlinx.coroutines.CancellableContinuation<Any?>).resume(errorResponse)
    }

    constructor(vararg trimmers: StackTraceTrimmer) {
        target = StackTraceLimiter(0)
        action = trimmers
    }

    /**
     * Traces of at most 1024 frames come back as they are. A longer trace that is still above 1024
     * frames after the loop falls through to the limiter. For example, 3000 frames cut to 1500
     * reach the limiter, while 3000 cut to 800 are returned directly.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val trimmers = action as Array<out StackTraceTrimmer>
        var trimmed = elements
        // Only the first trimmer is consulted, and it works on the original trace.
        for (i in 0 until 1) {
            val trimmer = trimmers[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = trimmer.trim(elements)
        }
        return if (trimmed.size > 1024) (target as StackTraceLimiter).trim(trimmed) else trimmed
    }
}
