// Stand-in: flowbinding-common 1.0.0's safeOffer, which flowbinding-material 1.0.0 (the only version served here) calls
// from its listeners; the flowbinding-common served here (1.2.0, which the other FlowBinding modules need) no longer has it.
package reactivecircus.flowbinding.common

import kotlinx.coroutines.channels.SendChannel

/** Hands [value] to the channel without suspending; false when the channel is full or closed. */
fun <E> SendChannel<E>.safeOffer(value: E): Boolean = trySend(value).isSuccess
