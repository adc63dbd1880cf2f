/*
 * Function reference object that forwards each fasting screen event to the onEvent method of its
 * receiver. The receiver must be a non-null FastingViewModel, or the cast throws.
 */
package com.veltelio.uniwell.presentation.home.screens.fasting.fragment

import fasting.FastingScreenEvent
import fastingviewmodel.FastingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class FastingEventReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (FastingScreenEvent) -> Any? {

    override fun invoke(p0: FastingScreenEvent) {
        (receiver as FastingViewModel).onEvent(p0)
    }
}
