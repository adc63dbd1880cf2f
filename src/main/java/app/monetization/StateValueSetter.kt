package app.monetization

import androidx.compose.runtime.MutableState

// kind 0 stores a Boolean in the state, any other kind stores a String
class StateValueSetter(private val delegate: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    /**
     * A value of the wrong type throws ClassCastException; nothing here catches it.
     */
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> this.delegate.value = (value as Boolean)
            else -> this.delegate.value = (value as String)
        }
    }
}
