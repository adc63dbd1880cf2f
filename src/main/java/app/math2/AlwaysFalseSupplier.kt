/*
 * Singleton function that returns false on each call, declared through the () -> Boolean function
 * type.
 */
package app.math2

object AlwaysFalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
