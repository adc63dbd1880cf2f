/*
 * A function reference bound to a MonetizationFragment; invoking it calls the fragment's
 * onBackRequested and nothing else.
 */
package com.veltelio.uniwell.presentation.monetization

import kotlin.jvm.internal.FunctionReferenceImpl

class MonetizationFragmentAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        (receiver as MonetizationFragment).onBackRequested()
    }
}
