package app.intercom3

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference that forwards a continuation to fetchAuthInfo on the bound receiver, so it
 * can be passed where a suspend-style function value is expected.
 */
class IntercomChatHelperReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<AuthInfo?>, Any?> {

    override fun invoke(p1: Continuation<AuthInfo?>): Any? = (receiver as IntercomChatHelper).fetchAuthInfo(p1)
}
