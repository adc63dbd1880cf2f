package app.meals.ui

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt
import io.intercom.android.sdk.ui.component.IntercomTopBarKt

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
            2 -> ReactionsComponentKt.e(this.callback)
            else -> IntercomTopBarKt.a(this.callback)
        }
    }
}
