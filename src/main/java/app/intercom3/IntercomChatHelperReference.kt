/*
 * Function object that takes a continuation and calls fetchAuthInfo on the IntercomChatHelper held
 * as receiver. This lets that suspend member be passed where a one-argument function is expected.
 * The receiver must be an IntercomChatHelper, or the cast in invoke fails.
 */
package app.intercom3

import intercom.model.IntercomAuthInfoModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class IntercomChatHelperReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<IntercomAuthInfoModel?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Continuation<IntercomAuthInfoModel?>): Any? =
        (IntercomChatHelper::fetchAuthInfo as (IntercomChatHelper, Continuation<IntercomAuthInfoModel?>) -> Any?)(receiver as IntercomChatHelper, p1)
}
