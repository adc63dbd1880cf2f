package app.notifications

import Qr.I_2
import Qr.O_2
import Qr.P_2
import Qr.S_2
import Qr.i_2
import Qr.k_2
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

/**
 * One class serves three roles, each fixed by its constructor: in-app URL handling, response
 * callbacks, and stack trace trimming.
 */
class NotificationActionHandler : StackTraceTrimmer, Callback<Any?> {
    val target: Any
    val action: Any

    constructor(target: P_2, action: S_2) {
        this.target = target
        this.action = action
    }

    /**
     * In this form action and target are swapped compared with the first constructor; the
     * callbacks rely on that order.
     */
    constructor(errorHandler: b_2, resultSink: kotlinx.coroutines.CancellableContinuation<Any?>) {
        this.action = errorHandler
        this.target = resultSink
    }

    fun handleUri(uri: Uri?) {
        val owner = target as P_2
        O2.b_2.m()
        if (uri != null && uri.toString().isNotEmpty()) {
            val url = uri.toString()
            val context: Context = owner.b
            // Prefixes are tested in order; any other URL is opened as an openUrl action.
            if (url.startsWith("action://")) {
                k_2.a(context, i_2.a(url.replace("action://", "")))
            } else if (url.startsWith("itbl://")) {
                k_2.a(context, i_2.a(url.replace("itbl://", "")))
            } else if (url.startsWith("iterable://")) {
                if ("delete" == url.replace("iterable://", "")) {
                    owner.g(action as S_2, I_2.DELETE_BUTTON, O_2.IN_APP)
                }
            } else {
                var openUrlAction: i_2? = null
                try {
                    val json = JSONObject()
                    json.put("type", "openUrl")
                    json.put("data", url)
                    openUrlAction = i_2(json)
                } catch (e: JSONException) {
                }
                k_2.a(context, openUrlAction)
            }
        }
        // The timestamp and the h() call run for every URI, including null or empty ones.
        owner.j = System.currentTimeMillis()
        owner.h()
    }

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

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 elements or fewer come back unchanged.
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
        // Anything still over 1024 after the trimmer is cut down by the StackTraceLimiter.
        return if (trimmed.size > 1024) (target as StackTraceLimiter).trim(trimmed) else trimmed
    }
}
