/*
 * Shares one stateless function object through the companion instance, so callers need not create
 * a new one.
 */
package app.compose.wrappers

/**
 *	Always returns `null`.
 */
class NullResultFunction : (Any?) -> Any? {

    override fun invoke(key: Any?): Any? {
        return null
    }

    companion object {
        val instance = NullResultFunction()
    }
}
