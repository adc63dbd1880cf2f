package app.meals.ui

// Groups small lambdas; [kind] selects which one runs with [callback].
class ComposeActionDispatcher(
    val kind: Int,
    val callback: Function0<*>?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 tolerates a null callback and does nothing.
                this.callback?.invoke()
                Unit
            }
            1 -> {
                // Kind 1 requires a callback and throws NullPointerException when it is null.
                this.callback!!.invoke()
                Unit
            }
            // Intercom's own lambdas (ReactionsComponentKt.e, IntercomTopBarKt.a), merged here by the
            // optimizer; the served SDK keeps its copies.
            2 -> error("Intercom lambda: the served SDK keeps it (ReactionsComponentKt.e, private)")
            else -> error("Intercom lambda: the served SDK keeps it (IntercomTopBarKt.a, private)")
        }
    }
}
