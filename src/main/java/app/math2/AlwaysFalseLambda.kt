/*
 * Singleton zero-argument function that returns false on every call.
 */
package app.math2

object AlwaysFalseLambda : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
