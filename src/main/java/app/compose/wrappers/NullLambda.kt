package app.compose.wrappers

import java.io.Serializable

/**
 * Function that ignores its argument and always returns null.
 */
class NullLambda : (Any?) -> Any?, Serializable {
    companion object {
        val DEFAULT = NullLambda()
    }
    override fun invoke(value: Any?): Any? = null
}
