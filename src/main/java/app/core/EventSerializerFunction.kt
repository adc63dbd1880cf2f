/*
 * A function reference whose invoke branches on kind. With 0 it treats the bound receiver as
 * SessionReplay and passes a ReplayEvent to eventToJson, returning its result. With any other
 * value it hands a Throwable to a FailureHandler receiver and returns Unit.
 */
package app.core

import com.amplitude.android.sessionreplay.SessionReplay
import coroutines.FailureHandler
import kotlin.jvm.internal.FunctionReference

internal class EventSerializerFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(event: Any?): Any? = when (kind) {
        0 -> {
            val replay = receiver as SessionReplay
            val eventValue = event as ReplayEvent
            replay.eventToJson(eventValue)
        }
        else -> {
            val logger = receiver as FailureHandler
            val error = event as Throwable?
            logger.handleFailure(error)
            Unit
        }
    }
}
