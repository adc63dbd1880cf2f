/*
 * Acts as a function reference bound to a SessionReplay receiver, passing its constructor
 * arguments to FunctionReferenceImpl unchanged. Each invoke forwards the previous and current
 * session replay configs to the receiver's onConfigChangedHandler, in that order.
 */
package app.core

import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.SessionReplayConfig
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class ConfigChangeHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<SessionReplayConfig, SessionReplayConfig, Unit> {
    override fun invoke(
        previousConfig: SessionReplayConfig,
        currentConfig: SessionReplayConfig,
    ) {
        (receiver as SessionReplay).onConfigChangedHandler(previousConfig, currentConfig)
    }
}
